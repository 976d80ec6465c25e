/*
 * Adds the app's colours to Color.Companion as extension properties and defines shared title,
 * button and corner sizes. Each colour getter builds a new Color on every read. Both gradients use
 * ACCENT as their first stop, so changing ACCENT changes them too.
 */
package com.weltanex.tpn.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The app's dark palette, read as Color.BACKGROUND, Color.LABEL, ...
val Color.Companion.BACKGROUND get() = Color(0xFF18181C)
val Color.Companion.CARD get() = Color(0xFF26262C)
val Color.Companion.GRAY_2 get() = Color(0xFF8E8E93)
val Color.Companion.LABEL get() = Color(0xFFF2F2F7)
val Color.Companion.ACCENT get() = Color(0xFF5E5CE6)
val Color.Companion.GREEN get() = Color(0xFF30D158)
/**
 * This gradient runs top to bottom and the next one left to right; both use the same two stops.
 */
val Color.Companion.MAIN_V_GRADIENT get() = Brush.verticalGradient(listOf(Color.ACCENT, Color(0xFF8E44AD)))
val Color.Companion.MAIN_H_GRADIENT get() = Brush.horizontalGradient(listOf(Color.ACCENT, Color(0xFF8E44AD)))

val LARGE_TITLE_SIZE = 32.sp
val LARGE_TITLE_WEIGHT = FontWeight.Bold
val BOARDING_CONTINUE_BTN_SIZE = 56.dp
val BOARDING_CONTINUE_BTN_LARGE_WIDTH = 160.dp
val ALERT_CORNER_RADIUS = 16.dp
