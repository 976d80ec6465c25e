/*
 * Builds the same TempMail enter transition as TempMailEnterSlide: a slide-in plus a fade-in from
 * zero alpha, with the start offset taken from TempMailEnterOffsetAlt.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

class TempMailEnterSlideAlt : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * Only the slide is timed by tween(animSpeed). The fade uses its default spec, and the scope
     * argument is never read.
     */
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): EnterTransition = slideInHorizontally(animationSpec = tween(animSpeed), initialOffsetX = TempMailEnterOffsetAlt()).plus(fadeIn(initialAlpha = 0f))
}
