/*
 * Builds the first-run pager from onBoardingViewData, one page per entry, with PagerIndicatorView
 * in a fixed-height strip underneath. The pager takes the remaining height through weight(1f). The
 * same pagerState goes to the indicator along with the nav controller, so the pages and the
 * indicator read one shared current page. Page content comes from the onBoardingPagerContent
 * lambda.
 */
package com.weltanex.tpn.presentation.screens.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.weltanex.tpn.R
import com.weltanex.tpn.model.OnBoardingData
import com.weltanex.tpn.model.onBoardingViewData
import com.weltanex.tpn.ui.theme.BACKGROUND
import com.weltanex.tpn.ui.theme.LABEL

/** The first-run pages with the indicator and the button that moves on. */
@Composable
fun OnBoardingScreen(navController: NavHostController) {
    val pagerState = rememberPagerState()
    Column(Modifier.fillMaxSize().background(Color.BACKGROUND)) {
        // count sets the number of pages; e.g. three entries give pages 0 to 2.
        HorizontalPager(
            count = onBoardingViewData.size,
            state = pagerState,
            modifier = Modifier.weight(1f),
            content = onBoardingPagerContent
        )
        // The strip is a fixed 96 dp, so the pager's weighted height is the same on every page.
        Box(Modifier.height(96.dp)) {
            PagerIndicatorView(navController, pagerState)
        }
    }
}

/** One onboarding page: picture, title and text. */
@Composable
fun PagerScreenView(data: OnBoardingData) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Every page shows the same drawable, and only the title and text change with data; a null
        // contentDescription marks the picture as decorative for accessibility services.
        Image(painter = painterResource(R.drawable.ic_angry_cat), contentDescription = null, modifier = Modifier.size(120.dp))
        Text(text = data.title, color = Color.LABEL, fontSize = 26.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Text(text = data.text, color = Color.LABEL.copy(alpha = 0.7f), fontSize = 16.sp, textAlign = TextAlign.Center)
    }
}
