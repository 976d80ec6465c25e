/*
 * Start offset for the pop-enter slide, taken from getEnterOffsetX so it matches the forward
 * enter.
 */
package com.weltanex.tpn.navigation

/**
 * Same result as TempMailDetailsEnterOffset: getEnterOffsetX for TempMailDetails, with the width
 * ignored.
 */
object TempMailDetailsPopEnterOffset : (Int) -> Int {
    override fun invoke(full: Int): Int =
        getEnterOffsetX(Screen.TempMailDetails)
}
