/*
 * Shows DataViewModel's current number, or a placeholder when none is chosen, and a button that
 * opens the country picker to pick another. The number itself is set in the country and number
 * screens through selectNumber, which then return to the inbox; this screen never sets it.
 */
package com.weltanex.tpn.presentation.screens.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.weltanex.tpn.navigation.Screen
import com.weltanex.tpn.ui.theme.BACKGROUND
import com.weltanex.tpn.ui.theme.LABEL
import com.weltanex.tpn.ui.theme.LARGE_TITLE_SIZE
import com.weltanex.tpn.ui.theme.LARGE_TITLE_WEIGHT
import com.weltanex.tpn.viewmodel.DataViewModel

/** The current number and the way to change it. */
@Composable
fun SettingsScreen(navController: NavHostController, dataVM: DataViewModel) {
    Column(
        Modifier.fillMaxSize().background(Color.BACKGROUND).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(text = "Settings", color = Color.LABEL, fontSize = LARGE_TITLE_SIZE, fontWeight = LARGE_TITLE_WEIGHT)
        Text(text = "Current number", color = Color.LABEL.copy(alpha = 0.6f))
        Text(text = dataVM.currentNumber.value ?: "None yet", color = Color.LABEL)
        // Navigates without popUpTo, so Back from the countries list returns here.
        Button(onClick = { navController.navigate(Screen.Countries.route) }) {
            Text("Change number")
        }
    }
}
