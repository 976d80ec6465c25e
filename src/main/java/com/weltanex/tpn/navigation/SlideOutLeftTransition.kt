/*
 * Exit animation that slides content out over animSpeed milliseconds toward -offsetX, the same
 * negated offset SlideInFromLeftTransition starts from. It has no fade, and the width passed to
 * the offset lambda is ignored.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object SlideOutLeftTransition : (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>) =
        slideOutHorizontally(
            animationSpec = tween(durationMillis = animSpeed),
            targetOffsetX = { -offsetX })
}
