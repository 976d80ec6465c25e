/*
 * Wraps MainScreen as destination content for the navigation host. Invoke matches the
 * scope-and-entry signature a composable destination receives and ignores both arguments. It hands
 * MainScreen the controller and data view model captured at construction.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weltanex.tpn.presentation.screens.home.MainScreen
import com.weltanex.tpn.viewmodel.DataViewModel

internal class MainScreenContent(private val navController: NavHostController, private val dataVM: DataViewModel) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: AnimatedVisibilityScope,
        @Suppress("UNUSED_PARAMETER") it: NavBackStackEntry
    ) {
        MainScreen(
            navController = navController,
            dataVM = dataVM
        )
    }
}
