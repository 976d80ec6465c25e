/*
 * Builds a horizontal slide-out, timed by tween(animSpeed), that ends at NumbersExitOffset. It
 * pairs with NumbersPopEnterTransition, which brings the screen back from the same negative
 * offset.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Slides out to the left over 500 ms with no fade, unlike the enter transitions.
 */
object NumbersExitTransition : (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(
        scope: AnimatedContentScope<NavBackStackEntry>
    ): ExitTransition =
        slideOutHorizontally(
            tween(animSpeed),
            targetOffsetX = NumbersExitOffset
        )
}
