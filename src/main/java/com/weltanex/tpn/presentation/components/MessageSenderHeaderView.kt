/*
 * Draws a full-width header row on the card color, with a back arrow and the sender's name in
 * bold. The back button only calls onBackClicked, so the caller decides what going back does.
 */
package com.weltanex.tpn.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weltanex.tpn.model.Sender
import com.weltanex.tpn.ui.theme.CARD
import com.weltanex.tpn.ui.theme.LABEL

/** The conversation's header: back and the sender's name. */
@Composable
fun MessageSenderHeaderView(sender: Sender?, onBackClicked: () -> Unit) {
    // padding comes after background in the chain, so the card color also fills the padded area
    // around the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.CARD)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBackClicked) {
            Icon(Icons.Default.ArrowBack, contentDescription = "Back", tint = Color.LABEL)
        }
        // A null sender leaves the title blank instead of failing, because orEmpty turns the
        // missing name into an empty string.
        Text(text = sender?.name.orEmpty(), color = Color.LABEL, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}
