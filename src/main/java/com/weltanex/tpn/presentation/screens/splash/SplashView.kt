/*
 * Draws the app name from string resources, centred on the background colour. It takes no
 * parameters and holds no state or navigation, so it only displays.
 */
package com.weltanex.tpn.presentation.screens.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.weltanex.tpn.R
import com.weltanex.tpn.ui.theme.BACKGROUND
import com.weltanex.tpn.ui.theme.LABEL
import com.weltanex.tpn.ui.theme.LARGE_TITLE_SIZE
import com.weltanex.tpn.ui.theme.LARGE_TITLE_WEIGHT

/**
 * The title uses the same size and weight as the large titles on the other screens.
 */
@Composable
fun SplashView() {
    Box(Modifier.fillMaxSize().background(Color.BACKGROUND), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.app_name), color = Color.LABEL, fontSize = LARGE_TITLE_SIZE, fontWeight = LARGE_TITLE_WEIGHT)
    }
}
