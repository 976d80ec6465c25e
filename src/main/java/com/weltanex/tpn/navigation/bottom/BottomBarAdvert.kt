package com.weltanex.tpn.navigation.bottom

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.weltanex.tpn.monetization.AdvertView

/**
 * Keeping the lambda in an object means every caller shares one instance.
 */
object BottomBarAdvert {
  // Content shown inside the bottom bar's AnimatedVisibility: the advert.
  internal val content: @Composable AnimatedVisibilityScope.() -> Unit = {
    AdvertView()
  }
}
