/*
 * Renders a fixed-width card that shows an SSN check result. The card holds a check mark, the
 * green result text from ValidSSN.valid, a divider, five label and value rows built by
 * ValidItemView, and a DONE button that calls the caller's callback. The card keeps no state of
 * its own: everything shown comes from the ValidSSN passed in. The two previews draw it with
 * DEMO_VALID_SSN in light and dark mode.
 */
package com.weltanex.tpn.presentation.screens.identity

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weltanex.tpn.model.DEMO_VALID_SSN
import com.weltanex.tpn.model.ValidSSN
import com.weltanex.tpn.presentation.components.identity.SSNValidatorCheckMark
import com.weltanex.tpn.ui.theme.ALERT_CORNER_RADIUS
import com.weltanex.tpn.ui.theme.CARD
import com.weltanex.tpn.ui.theme.GRAY_2
import com.weltanex.tpn.ui.theme.GREEN
import com.weltanex.tpn.ui.theme.LABEL
import com.weltanex.tpn.ui.theme.MAIN_H_GRADIENT

@Composable
fun SSNValidatorView(validSSN: ValidSSN, onDoneClicked: () -> Unit) {
    // Modifier order matters here. Clip comes before background, so the fill stays inside the
    // rounded corners. The border reuses the same shape, and padding comes last so the children
    // sit inside the border.
    Column(
        modifier = Modifier
            .width(280.dp)
            .clip(RoundedCornerShape(ALERT_CORNER_RADIUS))
            .background(Color.CARD)
            .border(2.dp, Color.LABEL.copy(0.05f), RoundedCornerShape(ALERT_CORNER_RADIUS))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SSNValidatorCheckMark(size = 60)
        // With maxLines = 2, a longer result text is cut off after its second line rather than
        // growing the card.
        Text(
            text = validSSN.valid,
            color = Color.GREEN,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )

        // A 1dp-high box with a faint gray fill acts as a divider between the result text and the
        // detail rows.
        Box(
            Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(Color.GRAY_2.copy(0.12f)) // Divider
        )

        // Each row passes the ValidSSN fields straight through as strings, with no formatting, so
        // the values show exactly as the model holds them.
        ValidItemView("SSN", validSSN.ssn)
        ValidItemView("Issuance Location", validSSN.issuance_location)
        ValidItemView("First Year Issued", validSSN.first_year_issued)
        ValidItemView("Last Year Issued", validSSN.last_year_issued)
        ValidItemView("Estimated Age", validSSN.estimated_age)

        // The box is clipped to CircleShape before background and clickable, so the gradient fill
        // and the click indication both stay inside the pill shape.
        Box(
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth()
                .clip(CircleShape)
                .background(Color.MAIN_H_GRADIENT)
                .clickable(onClick = { onDoneClicked() }),
            contentAlignment = Alignment.Center
        ) {
            Text(text = "DONE", color = Color.White)
        }
    }
}

/**
 * Both texts have weight(1f), so each gets half of the row width left after the 6dp gap, and long
 * values wrap within their half.
 */
@Composable
fun ValidItemView(hint: String, content: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = hint,
            modifier = Modifier.weight(1f),
            color = Color.LABEL.copy(alpha = 0.7f),
            fontSize = 12.sp,
            fontWeight = FontWeight.Light
        )
        Text(
            text = content,
            modifier = Modifier.weight(1f),
            color = Color.LABEL, fontSize = 14.sp
        )
    }
}

@Preview(showBackground = true)
@Composable
fun SSNLightPreview() {
    SSNValidatorView(DEMO_VALID_SSN, {})
}

/**
 * UI_MODE_NIGHT_YES makes this preview draw the card with the dark-mode theme colors.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun SSNDarkPreview() {
    SSNValidatorView(DEMO_VALID_SSN, {})
}
