/*
 * Builds the exit animation for the Identity destination. It is a horizontal slide lasting
 * animSpeed milliseconds. Its end offset comes from getExitOffsetX for Screen.Identity, which
 * receives the controller held by this instance.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class IdentityExitTransition(private val navController: NavHostController) :
    (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>) =
        slideOutHorizontally(
            animationSpec = tween(durationMillis = animSpeed),
            targetOffsetX = { getExitOffsetX(Screen.Identity, navController) })
}
