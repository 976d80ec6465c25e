/*
 * Defines the bottom bar's tab entries, each pairing a Screen destination with a visible label and
 * a material icon, plus three composables that each fill the available space and show a fixed line
 * of text. The tabs are singleton objects of a sealed class, so a when over BottomBarScreen can be
 * exhaustive without an else branch.
 */
package com.weltanex.tpn.navigation.bottom

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.weltanex.tpn.navigation.Screen

/** The bottom bar's tabs, in their left-to-right order. */
sealed class BottomBarScreen(val screen: Screen, val title: String, val icon: ImageVector) {
    /**
     * The Main tab's label is Inbox; title is the text users see, while screen carries the
     * destination.
     */
    object Main : BottomBarScreen(Screen.Main, "Inbox", Icons.Default.Home)
    object TempMail : BottomBarScreen(Screen.TempMail, "Temp Mail", Icons.Default.Email)
    object Identity : BottomBarScreen(Screen.Identity, "Identity", Icons.Default.Person)
    object Settings : BottomBarScreen(Screen.Settings, "Settings", Icons.Default.Settings)
}

/**
 * The three views differ only in their text; fillMaxSize with TopStart places it in the top-left
 * corner under left-to-right layout.
 */
@Composable
fun s1View() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Text("Hello Screen 1")
    }
}

@Composable
fun s2View() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Text("Hello Screen 2")
    }
}

@Composable
fun s3View() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Text("Hello Screen 3")
    }
}
