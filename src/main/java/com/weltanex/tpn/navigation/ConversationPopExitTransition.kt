/*
 * Builds the exit used when the conversation destination is popped: a horizontal slide to
 * ConversationPopExitOffset, timed by tween(animSpeed). With no fade, the screen stays opaque
 * while it slides away.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Slides out to the right over 500 ms without fading. This is the opposite direction to
 * NumbersExitTransition.
 */
object ConversationPopExitTransition : (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(
        scope: AnimatedContentScope<NavBackStackEntry>
    ): ExitTransition =
        slideOutHorizontally(
            tween(animSpeed),
            targetOffsetX = ConversationPopExitOffset
        )
}
