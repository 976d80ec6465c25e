/*
 * Adapts getExitOffsetX to the (Int) -> Int shape a slide offset expects, always asking about
 * TempMailDetails.
 */
package com.weltanex.tpn.navigation

import androidx.navigation.NavHostController

/**
 * Holds navController for getExitOffsetX, and the full width is ignored.
 */
class ExitSlideOffset(
    private val navController: NavHostController
) : (Int) -> Int {
    override fun invoke(full: Int): Int =
        getExitOffsetX(Screen.TempMailDetails, navController)
}
