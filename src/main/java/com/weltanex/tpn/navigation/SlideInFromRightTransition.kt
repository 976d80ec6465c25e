/*
 * Mirror of SlideInFromLeftTransition: content slides in over animSpeed milliseconds from a start
 * offset of plain offsetX rather than its negation, together with a default fade-in. The layout
 * width handed to the offset lambda goes unused.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object SlideInFromRightTransition : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>) =
        slideInHorizontally(
            animationSpec = tween(durationMillis = animSpeed),
            initialOffsetX = { offsetX }).plus(fadeIn())
}
