/*
 * Gives the same enter animation as SettingsEnterTransition, built the same way: a slide over
 * animSpeed milliseconds from getEnterOffsetX for Settings, merged with a default fade-in. The
 * full-width argument passed to the offset lambda is unused.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object SettingsEnterTransitionAlt : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>) =
        slideInHorizontally(
            animationSpec = tween(durationMillis = animSpeed),
            initialOffsetX = { getEnterOffsetX(Screen.Settings) }).plus(fadeIn())
}
