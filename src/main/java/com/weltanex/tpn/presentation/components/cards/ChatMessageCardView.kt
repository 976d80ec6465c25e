/*
 * Shows one SMS in a rounded card at 85% of the available width, with its text, its time and, when
 * Utils.findCode finds a code, a tap hint. The code is looked up from message.text on each
 * composition. A tap hands the code to the caller; the card does not copy it itself.
 */
package com.weltanex.tpn.presentation.components.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weltanex.tpn.model.Message
import com.weltanex.tpn.ui.theme.ACCENT
import com.weltanex.tpn.ui.theme.CARD
import com.weltanex.tpn.ui.theme.LABEL
import com.weltanex.tpn.utils.Utils

/** One SMS; when its text holds a code, a tap hands the code to onCodeTapped. */
@Composable
fun ChatMessageCardView(message: Message, onCodeTapped: (String) -> Unit) {
    val code = Utils.findCode(message.text)
    // The card is clickable only when a code exists. With code null it ignores taps and shows no
    // ripple, and code?.let guards the call as well.
    Column(
        modifier = Modifier
            .fillMaxWidth(0.85f)
            .clip(RoundedCornerShape(12.dp))
            .background(Color.CARD)
            .clickable(enabled = code != null) { code?.let(onCodeTapped) }
            .padding(12.dp)
    ) {
        Text(text = message.text, color = Color.LABEL, fontSize = 15.sp)
        if (code != null) {
            Text(text = "Tap to copy $code", color = Color.ACCENT, fontSize = 12.sp)
        }
        Text(text = message.time, color = Color.LABEL.copy(alpha = 0.4f), fontSize = 11.sp)
    }
}
