/*
 * Adapts the onboarding screen to the composable content signature that a navigation destination
 * takes, holding the controller it passes on.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weltanex.tpn.presentation.screens.onboarding.OnBoardingScreen

class OnboardingContent(private val navController: NavHostController): @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        // Neither the animation scope nor the back stack entry is used; only the controller
        // reaches the screen.
        OnBoardingScreen(navController)
    }
}
