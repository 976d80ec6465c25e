/*
 * Provides three temp-mail cards built on one shared base modifier: a form that creates an
 * address, the current address with a copy button, and one row per received mail. Each card only
 * raises callbacks with its data. The create form keeps the typed name in remembered state and
 * passes it to onGenerate.
 */
package com.weltanex.tpn.presentation.components.t_mail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weltanex.tpn.model.MailInfo
import com.weltanex.tpn.ui.theme.CARD
import com.weltanex.tpn.ui.theme.LABEL

/**
 * The shared base is full width, with rounded 12 dp corners and the card color. Each card appends
 * its own padding or click handling after this, so those come after the clip and background.
 */
private val cardModifier = Modifier
    .fillMaxWidth()
    .clip(RoundedCornerShape(12.dp))
    .background(Color.CARD)

/** Makes a new address: a name (empty for a random one), Generate and Dismiss. */
@Composable
fun CreateTempMailNewCard(onGenerate: (String) -> Unit, onDismiss: () -> Unit) {
    // Passed to onGenerate exactly as typed, even when empty; the field's label promises a random
    // name in that case, so that choice is left to the callback.
    var name by remember { mutableStateOf("") }
    Column(cardModifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(text = "Create a new mail", color = Color.LABEL, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        OutlinedTextField(
            value = name,
            onValueChange = { name = it },
            label = { Text("Name (empty for a random one)") },
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(textColor = Color.LABEL),
            modifier = Modifier.fillMaxWidth()
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onDismiss) { Text("Dismiss") }
            Button(onClick = { onGenerate(name) }) { Text("Generate") }
        }
    }
}

/** The current address and its copy action. */
@Composable
fun YourTmailCardView(email: String, onCopyClick: () -> Unit) {
    Row(cardModifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight 1f gives the text column the space left over after the icon button, which keeps
        // the button at the end of the row.
        Column(Modifier.weight(1f)) {
            Text(text = "Your temp mail", color = Color.LABEL.copy(alpha = 0.5f), fontSize = 12.sp)
            Text(text = email, color = Color.LABEL, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        }
        // Uses the Share icon but only calls onCopyClick; the card itself copies nothing.
        IconButton(onClick = onCopyClick) {
            Icon(Icons.Default.Share, contentDescription = "Copy", tint = Color.LABEL)
        }
    }
}

/** One received mail: sender, subject and time. */
@Composable
fun TMailCardView(mailInfo: MailInfo, onCardTapped: (MailInfo) -> Unit) {
    // clickable comes before padding, so the whole card, padding included, responds. The tapped
    // MailInfo is handed back whole.
    Column(cardModifier.clickable { onCardTapped(mailInfo) }.padding(12.dp)) {
        Text(text = mailInfo.from, color = Color.LABEL, fontWeight = FontWeight.Bold)
        Text(text = mailInfo.subject, color = Color.LABEL)
        Text(text = mailInfo.date, color = Color.LABEL.copy(alpha = 0.4f), fontSize = 11.sp)
    }
}
