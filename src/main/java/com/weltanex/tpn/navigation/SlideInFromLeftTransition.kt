/*
 * Enter animation that slides content in over animSpeed milliseconds, starting from -offsetX, the
 * negated offset, and combines it with a default fade-in. The layout width passed to the offset
 * lambda is ignored.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object SlideInFromLeftTransition : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>) =
        slideInHorizontally(
            animationSpec = tween(durationMillis = animSpeed),
            initialOffsetX = { -offsetX }).plus(fadeIn())
}
