/*
 * Builds the pop-enter for TempMailDetails: a slide from TempMailDetailsPopEnterOffset, timed by
 * tween(animSpeed), plus fadeIn. Both offset objects call getEnterOffsetX with the same screen, so
 * popping back and navigating forward give the same motion.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Same motion as TempMailDetailsEnterTransition: a computed start offset, a 500 ms slide and a
 * default fade-in.
 */
object TempMailDetailsPopEnterTransition : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        scope: AnimatedContentScope<NavBackStackEntry>
    ): EnterTransition =
        slideInHorizontally(
            tween(animSpeed),
            initialOffsetX = TempMailDetailsPopEnterOffset
        ) + fadeIn()
}
