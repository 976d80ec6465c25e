/*
 * Defines one reusable composable lambda that shows the text "Name" in a faded label colour.
 */
package com.weltanex.tpn.presentation.components.identity

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.weltanex.tpn.ui.theme.LABEL

/**
 * The first argument of copy is alpha, so 0.7f keeps LABEL's hue at 70 percent opacity.
 */
internal val nameLabel: @Composable (() -> Unit) = {
    Text("Name", color = Color.LABEL.copy(0.7f))
}
