package com.weltanex.tpn.navigation.bottom

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun s1View() {
    // Fills all available space and pins the text to the top-start corner, which is top-right
    // under right-to-left layout direction.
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
