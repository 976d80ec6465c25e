/*
 * Builds the TempMail screen's enter transition: a horizontal slide-in from TempMailEnterOffset's
 * position, joined with a fade-in from fully transparent.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

class TempMailEnterSlide : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * plus runs slide and fade at once. Only the slide uses tween(animSpeed); the fade keeps
     * fadeIn's default animation spec.
     */
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): EnterTransition = slideInHorizontally(animationSpec = tween(animSpeed), initialOffsetX = TempMailEnterOffset()).plus(fadeIn(initialAlpha = 0f))
}
