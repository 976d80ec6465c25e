/*
 * Gives the Identity screen's slide-out target x offset by passing the held controller to
 * getExitOffsetX. The full width is unused.
 */
package com.weltanex.tpn.navigation

import androidx.navigation.NavHostController

class IdentityExitOffset(private val navController: NavHostController): (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = getExitOffsetX(Screen.Identity, navController)
}
