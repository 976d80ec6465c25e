/*
 * Builds the enter animation for navigation destinations: the content slides in horizontally from
 * SlideInStartOffset while it fades in.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Only the slide uses the animSpeed tween; fadeIn keeps its default spec, so the two parts may
 * last different times.
 */
internal val SlideInFadeEnter: AnimatedContentScope<NavBackStackEntry>.() -> EnterTransition =
    {
        slideInHorizontally(
            animationSpec = tween(
                durationMillis = animSpeed
            ),
            initialOffsetX = SlideInStartOffset
        ) + fadeIn()
    }
