/*
 * Draws the onboarding footer: a page-dot indicator bound to the shared pager state, and a round
 * continue button that widens into a labelled pill on the last page. A local flag records whether
 * the current page is tagged END. It is seeded from onBoardingViewData at the pager's current
 * index and refreshed whenever that index changes. A click runs in a coroutine, which
 * animateScrollToPage requires. It either scrolls the pager forward one page or, on the END page,
 * saves a completion flag through AppDataStore and then navigates to the countries screen.
 */
package com.weltanex.tpn.presentation.screens.onboarding

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.navigation.NavHostController
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.weltanex.tpn.R
import com.weltanex.tpn.enums.OnBoardingTag
import com.weltanex.tpn.model.onBoardingViewData
import com.weltanex.tpn.navigation.Screen
import com.weltanex.tpn.ui.theme.BOARDING_CONTINUE_BTN_LARGE_WIDTH
import com.weltanex.tpn.ui.theme.BOARDING_CONTINUE_BTN_SIZE
import com.weltanex.tpn.ui.theme.MAIN_V_GRADIENT
import com.weltanex.tpn.ui.theme.ACCENT
import com.weltanex.tpn.utils.AppDataStore
import kotlinx.coroutines.launch

@ExperimentalAnimationApi
@Composable
fun PagerIndicatorView(navController: NavHostController, pagerState: PagerState) {

    val scope = rememberCoroutineScope()
    val context: Context = LocalContext.current
    val store = AppDataStore(context)

    // remember keeps only this first value, so the LaunchedEffect below is what keeps the flag in
    // step. The pager's current page must be a valid index into onBoardingViewData, or this lookup
    // throws.
    var isLastPage by remember {
        mutableStateOf(onBoardingViewData[pagerState.currentPage].tag == OnBoardingTag.END)
    }

    // Animates toward whichever width the flag selects. Reaching the END page grows the button
    // from BOARDING_CONTINUE_BTN_SIZE to BOARDING_CONTINUE_BTN_LARGE_WIDTH, and leaving it shrinks
    // the button back.
    val continueBtnWidth: Dp by animateDpAsState(
        targetValue = if (isLastPage) BOARDING_CONTINUE_BTN_LARGE_WIDTH else BOARDING_CONTINUE_BTN_SIZE
    )
    // Keyed on currentPage, so it reruns after every page change, whether the change came from a
    // swipe or from the button.
    LaunchedEffect(pagerState.currentPage, block = {
        isLastPage = (onBoardingViewData[pagerState.currentPage].tag == OnBoardingTag.END)
    })

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(1f)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalPagerIndicator(
            pagerState = pagerState,
            activeColor = Color.ACCENT,
            inactiveColor = Color.ACCENT.copy(alpha = 0.4f),
            indicatorWidth = 8.dp
        )
        // The weighted spacer takes all free width, pinning the indicator to the start of the row
        // and the button to its end.
        Spacer(Modifier.weight(1f))
        Button(
            modifier = Modifier
                .size(continueBtnWidth, BOARDING_CONTINUE_BTN_SIZE)
                .clip(CircleShape),
            onClick = {
                scope.launch {
                    if (!isLastPage) {
                        // Reached only when the current page is not tagged END. If the END page is
                        // the last entry, currentPage + 1 stays within range.
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    } else {
                        // The flag is written before navigating. The key string must match
                        // wherever the completion flag is read.
                        store.saveBoolean(true, "ON_BOARDING_COMPLETED")
                        navController.navigate(Screen.Countries.route)
                    }
                }
            },
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                hoveredElevation = 0.dp,
                focusedElevation = 0.dp
            ),
            colors = ButtonDefaults.buttonColors(Color.Transparent),
            contentPadding = PaddingValues(0.dp)
        ) {
            // The button's own colour is transparent and its padding is zero, so this clipped
            // gradient row fills the whole button shape.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(Color.MAIN_V_GRADIENT),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // tween(1000, 500) means a 1000 ms animation after a 500 ms delay, so the label
                // appears and disappears after the width change has begun.
                AnimatedVisibility(
                    visible = isLastPage,
                    enter = fadeIn() + expandHorizontally(
                        animationSpec = tween(1000, 500)
                    ),
                    exit = fadeOut() + shrinkHorizontally(
                        animationSpec = tween(1000, 500)
                    )
                ) {
                    // The label width is the button width minus one square icon slot. At full
                    // width this is BOARDING_CONTINUE_BTN_LARGE_WIDTH −
                    // BOARDING_CONTINUE_BTN_SIZE, and during the animation it follows
                    // continueBtnWidth.
                    Text(
                        modifier = Modifier
                            .width(continueBtnWidth - BOARDING_CONTINUE_BTN_SIZE)
                            .padding(start = 14.dp),
                        text = "Let's Go", fontSize = 16.sp, fontWeight = FontWeight.Bold,
                        color = Color.White, textAlign = TextAlign.Center
                    )
                }
                // The icon is 14 dp smaller than the button height, leaving 7 dp on each side when
                // centred.
                Image(
                    painter = painterResource(id = R.drawable.ic_next),
                    contentDescription = "Next",
                    modifier = Modifier.size(BOARDING_CONTINUE_BTN_SIZE - 14.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
        }
    }
}
