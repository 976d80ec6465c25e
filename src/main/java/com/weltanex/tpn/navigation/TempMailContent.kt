/*
 * Adapts the temp mail screen to the composable content signature of a navigation destination. It
 * keeps the controller and both view models from construction, so each composition hands the
 * screen the same instances.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weltanex.tpn.presentation.screens.temp_mail.TempMailScreen
import com.weltanex.tpn.viewmodel.DataViewModel
import com.weltanex.tpn.viewmodel.TMailViewModel

class TempMailContent(private val navController: NavHostController, private val tMailVM: TMailViewModel, private val dataVM: DataViewModel): @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        // The animation scope and back stack entry are ignored, so the screen gets no route
        // arguments from here. Its inputs are only the three held objects.
        TempMailScreen(navController, tMailVM, dataVM)
    }
}
