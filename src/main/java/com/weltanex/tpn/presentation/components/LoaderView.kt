/*
 * Shows a full-size column with an accent-colored spinner and, beneath it, the given text at
 * reduced opacity. spacedBy with CenterVertically puts 12 dp between the two and also centers the
 * pair vertically, so callers only pass the label.
 */
package com.weltanex.tpn.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.weltanex.tpn.ui.theme.ACCENT
import com.weltanex.tpn.ui.theme.LABEL

/** A spinner with a line that says what is being waited for. */
@Composable
fun LoaderView(text: String) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(color = Color.ACCENT)
        Text(text = text, color = Color.LABEL.copy(alpha = 0.7f))
    }
}
