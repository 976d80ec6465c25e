/*
 * Leaves the enter start offset for TempMailDetails to getEnterOffsetX, so the direction is
 * decided there.
 */
package com.weltanex.tpn.navigation

/**
 * The offset comes from getEnterOffsetX for TempMailDetails, and the width argument is ignored.
 */
object TempMailDetailsEnterOffset : (Int) -> Int {
    override fun invoke(full: Int): Int =
        getEnterOffsetX(Screen.TempMailDetails)
}
