package com.weltanex.tpn.navigation

/**
 * Same result as NavEnter20Offset: getEnterOffsetX for TempMailDetails, with the width ignored.
 */
object NavEnter22Offset : (Int) -> Int {
    override fun invoke(full: Int): Int =
        getEnterOffsetX(Screen.TempMailDetails)
}
