package com.weltanex.tpn.presentation.screens.conversation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.weltanex.tpn.monetization.AdvertView

// Content of an AnimatedVisibility scope: shows the advert with its default modifier.
internal val bottomBarAdvert: @Composable AnimatedVisibilityScope.() -> Unit = {
    AdvertView()
}
