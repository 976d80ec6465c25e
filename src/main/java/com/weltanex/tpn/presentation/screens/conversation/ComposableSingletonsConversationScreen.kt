package com.weltanex.tpn.presentation.screens.conversation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.weltanex.tpn.monetization.AdvertView

// Content of an AnimatedVisibility scope: shows the advert with its default modifier.
internal val lambda1: @Composable() AnimatedVisibilityScope.() -> Unit = composableLambdaInstance(
    2073113013,
    false,
    @Composable fun AnimatedVisibilityScope.() { AdvertView() }
) as @Composable() AnimatedVisibilityScope.() -> Unit
