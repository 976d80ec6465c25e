/*
 * Renders each onboarding pager page by looking up its view data by page index and passing it to
 * PagerScreenView.
 */
package com.weltanex.tpn.presentation.screens.onboarding

import androidx.compose.runtime.Composable

import com.google.accompanist.pager.PagerScope
import com.weltanex.tpn.model.onBoardingViewData

val onBoardingPagerContent: @Composable PagerScope.(Int) -> Unit = { index ->
    PagerScreenView(onBoardingViewData[index])
}
