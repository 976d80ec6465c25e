/*
 * Returns offsetX, positive, as the pop-exit end offset, whatever width is passed.
 */
package com.weltanex.tpn.navigation

/**
 * Always +500 px end offset, so the leaving screen moves right.
 */
object ConversationPopExitOffset : (Int) -> Int {
    override fun invoke(full: Int): Int =
        offsetX
}
