/*
 * Supplies the enter animation for the Settings destination. It is a horizontal slide over
 * animSpeed milliseconds, starting at the offset from getEnterOffsetX, combined with a fade-in
 * that runs alongside it on its own default timing.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object SettingsEnterTransition : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>) =
        slideInHorizontally(
            animationSpec = tween(durationMillis = animSpeed),
            initialOffsetX = { getEnterOffsetX(Screen.Settings) }).plus(fadeIn())
}
