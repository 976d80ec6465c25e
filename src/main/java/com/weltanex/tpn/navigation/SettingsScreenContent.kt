/*
 * Lets the navigation host render SettingsScreen as a destination. Invoke has the
 * animated-scope-and-entry signature of composable content, discards both arguments, and passes
 * the controller and data view model stored at construction. As a result, SettingsScreen takes
 * nothing from the back stack entry.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weltanex.tpn.presentation.screens.settings.SettingsScreen
import com.weltanex.tpn.viewmodel.DataViewModel

internal class SettingsScreenContent(
    private val navController: NavHostController,
    private val dataVM: DataViewModel
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: AnimatedVisibilityScope,
        @Suppress("UNUSED_PARAMETER") it: NavBackStackEntry
    ) {
        SettingsScreen(
            navController = navController,
            dataVM = dataVM
        )
    }
}
