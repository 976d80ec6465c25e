/*
 * Adapts the Identity screen to the content signature the navigation host expects: a composable
 * taking an animated scope and a back stack entry. It ignores both and renders IdentityScreen with
 * the two view models given at construction.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.weltanex.tpn.presentation.screens.identity.IdentityScreen
import com.weltanex.tpn.viewmodel.DataViewModel
import com.weltanex.tpn.viewmodel.IdentityViewModel

internal class IdentityScreenContent(
    private val identityVM: IdentityViewModel,
    private val dataVM: DataViewModel,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: AnimatedVisibilityScope,
        @Suppress("UNUSED_PARAMETER") it: NavBackStackEntry
    ) {
        IdentityScreen(
            identityVM = identityVM,
            dataVM = dataVM
        )
    }
}
