/*
 * Builds the onboarding exit as a horizontal slide-out, timed by tween(animSpeed), that ends at
 * OnBoardingExitOffset. With no fade, the page stays fully opaque for the whole slide.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Slides out 500 px to the left over 500 ms, the same motion as NumbersExitTransition.
 */
object OnBoardingExitTransition : (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(
        scope: AnimatedContentScope<NavBackStackEntry>
    ): ExitTransition =
        slideOutHorizontally(
            tween(animSpeed),
            targetOffsetX = OnBoardingExitOffset
        )
}
