/*
 * Builds the header strip of the identity screen: a row with a faint copy hint and three round
 * gradient icon buttons, placed above a bold title. The public composable holds no state. It only
 * lays out the content and passes its three callbacks and the enableHistory flag down to private
 * button composables, so the caller decides when history is available. Two previews render the
 * header with history disabled and enabled.
 */
package com.weltanex.tpn.presentation.screens.identity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weltanex.tpn.R
import com.weltanex.tpn.ui.theme.BACKGROUND
import com.weltanex.tpn.ui.theme.LABEL
import com.weltanex.tpn.ui.theme.MAIN_V_GRADIENT

@Composable
fun IdentityButtonsHeaderView(
    enableHistory: Boolean,
    onReGenerateClicked: () -> Unit,
    onSaveClicked: () -> Unit,
    onHistoryClicked: () -> Unit
) {

    // Spacing of 20dp sits only between the hint row and the title, because spacedBy adds no
    // padding at the outer edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.BACKGROUND),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(
                text = "Tap on item to copy",
                color = Color.LABEL.copy(alpha = 0.4f),
                fontSize = 12.sp
            )
            // The weighted Spacer takes all leftover width, which pushes the buttons to the right
            // edge. Modifier.weight resolves here only because the call sits inside the RowScope
            // of this Row.
            Spacer(Modifier.weight(1f))
            // From left to right the buttons show as history, save and re-generate. Reordering
            // these calls changes their visual order.
            ShowHistoryButton(onHistoryClicked, enableHistory)
            SaveIdentityButton(onSaveClicked)
            ReGenerateButton(onReGenerateClicked)
        }

        Text(
            text = "Your Generated Identity",
            color = Color.LABEL,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

@Composable
private fun ShowHistoryButton(
    onHistoryClicked: () -> Unit,
    enableHistory: Boolean
) {

    // When history is disabled, alpha 0.3 dims the whole button. The Box stays clickable, so the
    // enabled check must also guard the callback below.
    Row(
        modifier = Modifier
            .alpha(if (enableHistory) 1f else 0.3f),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // The clip comes before the background and clickable so that both the gradient fill and
        // the touch area follow the circle rather than the 40dp square.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(Color.MAIN_V_GRADIENT)
                .clickable {
                    // This check means a tap while disabled does nothing, even though the tap is
                    // still received.
                    if (enableHistory)
                        onHistoryClicked()
                },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_ft_checkmark),
                contentDescription = "Show history",
                modifier = Modifier.size(18.dp),
                tint = Color.White
            )
        }
    }
}

@Composable
private fun SaveIdentityButton(onSaveClicked: () -> Unit) {
    // The save button has no enabled flag, so every tap reaches onSaveClicked.
    Box(
        modifier = Modifier.size(40.dp)
            .clip(CircleShape)
            .background(Color.MAIN_V_GRADIENT)
            .clickable { onSaveClicked() },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_ft_plus),
            contentDescription = "Save to history",
            modifier = Modifier.size(18.dp),
            tint = Color.White
        )
    }
}

@Composable
private fun ReGenerateButton(onReGenerateClicked: () -> Unit) {
    Box(
        modifier = Modifier.size(40.dp)
            .clip(CircleShape)
            .background(Color.MAIN_V_GRADIENT)
            .clickable { onReGenerateClicked() },
        contentAlignment = Alignment.Center
    ) {
        // This icon is drawn at 20dp, while the other two buttons use 18dp.
        Icon(
            painter = painterResource(R.drawable.ic_ft_sync),
            contentDescription = "re-generate",
            modifier = Modifier.size(20.dp),
            tint = Color.White
        )
    }
}


/**
 * The preview passes enableHistory as false with no-op callbacks, which shows the dimmed history
 * button.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFF18181C)
fun HistoryDisabledPreview() {
    IdentityButtonsHeaderView(
        false,{},{},{}
    )
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFF18181C)
fun HistoryEnabledPreview() {
    IdentityButtonsHeaderView(
        true,{},{},{}
    )
}
