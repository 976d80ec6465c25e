/*
 * Supplies the transition a navigation destination plays as it leaves. The screen slides out
 * horizontally over a tween lasting animSpeed milliseconds.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class ExitSlideWithController(private val navController: NavHostController) : (AnimatedContentScope<NavBackStackEntry>) -> ExitTransition {
    /**
     * The animation scope is ignored. A new ExitSlideOffset is built around the held controller on
     * each call, and it supplies the slide's target x offset.
     */
    override fun invoke(scope: AnimatedContentScope<NavBackStackEntry>): ExitTransition = slideOutHorizontally(animationSpec = tween(animSpeed), targetOffsetX = ExitSlideOffset(navController))
}
