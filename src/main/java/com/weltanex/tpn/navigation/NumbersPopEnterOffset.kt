/*
 * Start offset for the pop-enter slide: offsetX negated, the width not used.
 */
package com.weltanex.tpn.navigation

/**
 * Always returns -500 px, whatever full width is passed in.
 */
object NumbersPopEnterOffset : (Int) -> Int {
    override fun invoke(full: Int): Int =
        -offsetX
}
