/*
 * Builds the Identity screen's exit transition: a horizontal slide-out over a tween of animSpeed
 * milliseconds, ending at IdentityExitOffset's position.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class IdentityExitSlide(private val navController: NavHostController): (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * Each call wraps the controller in a new IdentityExitOffset, so the offset is worked out when
     * the slide runs. Unlike the enter slides, there is no fade.
     */
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): ExitTransition = slideOutHorizontally(animationSpec = tween(animSpeed), targetOffsetX = IdentityExitOffset(navController))
}
