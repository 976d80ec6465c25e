/*
 * Adapts PhoneNumberView to the destination content shape that takes an AnimatedVisibilityScope
 * and a NavBackStackEntry. The navigation controller and DataViewModel are fixed when the object
 * is built, and every call renders with those same instances.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weltanex.tpn.presentation.screens.country.PhoneNumberView
import com.weltanex.tpn.viewmodel.DataViewModel

/**
 * Content for the phone number destination. It passes the controller and view model given at
 * construction to PhoneNumberView.
 */
class PhoneNumberContent(
    private val navController: NavHostController,
    private val dataVM: DataViewModel

) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        PhoneNumberView(navController, dataVM)
    }
}
