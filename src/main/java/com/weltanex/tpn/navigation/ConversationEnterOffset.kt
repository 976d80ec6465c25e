/*
 * Returns the shared offsetX as the slide-in start offset, whatever width is passed.
 */
package com.weltanex.tpn.navigation

/**
 * Always +500 px, so the incoming screen starts to the right.
 */
object ConversationEnterOffset : (Int) -> Int {
    override fun invoke(full: Int): Int =
        offsetX
}
