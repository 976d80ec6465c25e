/*
 * Builds the TempMailDetails enter animation: a horizontal slide timed by tween(animSpeed) that
 * starts at whatever TempMailDetailsEnterOffset returns, combined with fadeIn. Changing the
 * direction therefore means changing getEnterOffsetX, not this object.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * A 500 ms slide whose start offset comes from getEnterOffsetX, combined with a default fade-in.
 */
object TempMailDetailsEnterTransition : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        scope: AnimatedContentScope<NavBackStackEntry>
    ): EnterTransition =
        slideInHorizontally(
            tween(animSpeed),
            initialOffsetX = TempMailDetailsEnterOffset
        ) + fadeIn()
}
