/*
 * Builds the exit animation for navigation destinations: outgoing content slides horizontally
 * toward SlideOutTargetOffset, with no fade.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

/**
 * Uses the same animSpeed tween as the slide in SlideInFadeEnter, so the enter and exit slides
 * last equally long.
 */
internal val SlideOutExit: AnimatedContentScope<NavBackStackEntry>.() -> ExitTransition =
    {
        slideOutHorizontally(
            animationSpec = tween(
                durationMillis = animSpeed
            ),
            targetOffsetX = SlideOutTargetOffset
        )
    }
