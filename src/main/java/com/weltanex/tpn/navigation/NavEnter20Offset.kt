package com.weltanex.tpn.navigation

/**
 * The offset comes from getEnterOffsetX for TempMailDetails, and the width argument is ignored.
 */
object NavEnter20Offset : (Int) -> Int {
    override fun invoke(full: Int): Int =
        getEnterOffsetX(Screen.TempMailDetails)
}
