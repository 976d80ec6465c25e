/*
 * Builds the Settings exit animation: a slide over animSpeed milliseconds toward the offset from
 * getExitOffsetX, which receives the held controller. Unlike the enter transitions it has no fade,
 * so the screen stays opaque while leaving.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class SettingsExitTransition(private val navController: NavHostController) :
    (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>) =
        slideOutHorizontally(
            animationSpec = tween(durationMillis = animSpeed),
            targetOffsetX = { getExitOffsetX(Screen.Settings, navController) })
}
