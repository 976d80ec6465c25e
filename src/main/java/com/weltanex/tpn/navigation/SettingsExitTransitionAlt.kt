/*
 * Gives the same exit animation as SettingsExitTransition, built identically: a slide without fade
 * over animSpeed milliseconds to the getExitOffsetX offset for Settings. The controller is stored
 * per instance because the offset lambda reads it whenever the animation asks for the offset.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class SettingsExitTransitionAlt(private val navController: NavHostController) :
    (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>) =
        slideOutHorizontally(
            animationSpec = tween(durationMillis = animSpeed),
            targetOffsetX = { getExitOffsetX(Screen.Settings, navController) })
}
