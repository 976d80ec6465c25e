// Stand-in for the ad service (banner, interstitial and native ads). The real service can't be had
// here, so every ad loads and shows nothing; the app's ad calls run unchanged.
package com.weltanex.tpn.monetization

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.weltanex.tpn.enums.NativeCardType

/** Banner slot: shows nothing. */
@Composable
fun AdvertView(modifier: Modifier = Modifier) {
}

/** Native ad card of the given type: shows nothing. */
@Composable
fun GADNativeAdView(type: NativeCardType) {
}

class Interstitial {
    /** Would show a full-screen ad after delayMillis: shows nothing. */
    fun show(delayMillis: Long = 0L) {
    }

    companion object {
        val ad = Interstitial()
    }
}
