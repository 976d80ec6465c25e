/*
 * Wraps ConversationScreen in a class whose invoke has the destination content shape, taking an
 * AnimatedVisibilityScope and a NavBackStackEntry. The controller and DataViewModel are captured
 * once at construction, so every render of the destination uses those same instances.
 */
package com.weltanex.tpn.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.weltanex.tpn.presentation.screens.conversation.ConversationScreen
import com.weltanex.tpn.viewmodel.DataViewModel

/**
 * Content for the conversation destination. It renders ConversationScreen with the controller and
 * view model fixed at construction.
 */
class ConversationContent(
    private val navController: NavHostController,
    private val dataVM: DataViewModel

) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        ConversationScreen(navController, dataVM)
    }
}
