/*
 * Builds the enter animation for the conversation destination. It is a horizontal slide timed by
 * tween(animSpeed) that starts at ConversationEnterOffset, joined to fadeIn with + so both run
 * together. As an object, it is a single shared function instance.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Slides in from 500 px to the right over 500 ms, with a default fade-in running alongside.
 */
object ConversationEnterTransition : (AnimatedContentScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(
        scope: AnimatedContentScope<NavBackStackEntry>
    ): EnterTransition =
        slideInHorizontally(
            tween(animSpeed),
            initialOffsetX = ConversationEnterOffset
        ) + fadeIn()
}
