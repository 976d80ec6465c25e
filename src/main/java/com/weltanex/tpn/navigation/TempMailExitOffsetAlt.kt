/*
 * Returns the same TempMail exit target as TempMailExitOffset by passing the controller to
 * getExitOffsetX. The width is ignored.
 */
package com.weltanex.tpn.navigation

import androidx.navigation.NavHostController

class TempMailExitOffsetAlt(private val navController: NavHostController): (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = getExitOffsetX(Screen.TempMail, navController)
}
