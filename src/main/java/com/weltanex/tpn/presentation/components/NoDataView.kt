/*
 * Renders an empty state: an 80 dp image, a bold title, a dimmer centered message and a
 * pill-shaped button. All content comes from the caller. icon is a drawable resource id given to
 * painterResource, and the button only forwards taps to onTap.
 */
package com.weltanex.tpn.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weltanex.tpn.ui.theme.LABEL
import com.weltanex.tpn.ui.theme.MAIN_H_GRADIENT

/** An empty state: picture, title, message and one action. */
@Composable
fun NoDataView(
    title: String,
    message: String,
    btnText: String,
    icon: Int,
    onTap: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so accessibility services treat the picture as decoration
        // and rely on the title and message.
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(80.dp))
        Text(text = title, color = Color.LABEL, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(text = message, color = Color.LABEL.copy(alpha = 0.7f), textAlign = TextAlign.Center)
        // clip comes first so the gradient and the click ripple both keep the circle shape.
        // padding comes last so the whole pill, padding included, is filled and takes taps.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(Color.MAIN_H_GRADIENT)
                .clickable { onTap() }
                .padding(horizontal = 24.dp, vertical = 10.dp)
        ) {
            Text(text = btnText, color = Color.White, fontWeight = FontWeight.Medium)
        }
    }
}
