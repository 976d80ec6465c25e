/*
 * Builds the TempMailDetails exit as a horizontal slide-out timed by tween(animSpeed), with no
 * fade. Its end offset is a lambda that calls getExitOffsetX with TempMailDetails and the held
 * controller. The result therefore depends on the navigation state when the lambda runs, not when
 * this object was built.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * A class rather than an object, because the exit offset needs navController.
 */
class TempMailDetailsExitTransition(
    private val navController: NavHostController
) : (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition {

    override fun invoke(
        scope: AnimatedContentScope<NavBackStackEntry>
    ): ExitTransition =
        slideOutHorizontally(
            tween(animSpeed),
            targetOffsetX = {
                getExitOffsetX(
                    Screen.TempMailDetails,
                    navController
                )
            }
        )
}
