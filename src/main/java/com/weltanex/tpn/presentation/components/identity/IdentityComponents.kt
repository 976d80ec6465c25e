/*
 * Holds three small identity-screen pieces: a green check badge, a card for one saved identity and
 * a dialog body that asks for a name. The dialog keeps the typed name and a refused flag in
 * remembered state. It reports Save to the caller and shows an error line only when the caller
 * answers false.
 */
package com.weltanex.tpn.presentation.components.identity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weltanex.tpn.R
import com.weltanex.tpn.model.FakeIdentity
import com.weltanex.tpn.ui.theme.ALERT_CORNER_RADIUS
import com.weltanex.tpn.ui.theme.BACKGROUND
import com.weltanex.tpn.ui.theme.CARD
import com.weltanex.tpn.ui.theme.GREEN
import com.weltanex.tpn.ui.theme.LABEL

/** A green disc with a check mark, size in dp. */
@Composable
fun SSNValidatorCheckMark(size: Int) {
    Box(
        modifier = Modifier
            .size(size.dp)
            .clip(CircleShape)
            .background(Color.GREEN),
        contentAlignment = Alignment.Center
    ) {
        // The icon is half the disc size by integer division, so an odd size such as 25 gives a 12
        // dp icon.
        Icon(
            painter = painterResource(R.drawable.ic_ft_checkmark),
            contentDescription = "Valid",
            modifier = Modifier.size((size / 2).dp),
            tint = Color.White
        )
    }
}

/** One saved identity in the history list: its saved name and the person's name. */
@Composable
fun SavedIdentityCardView(identity: FakeIdentity, onItemClicked: (FakeIdentity) -> Unit) {
    // clickable sits before padding, so the whole card, padding included, takes taps. The full
    // identity is handed back, not just its name.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(Color.BACKGROUND)
            .clickable { onItemClicked(identity) }
            .padding(12.dp)
    ) {
        Text(text = identity.savedName, color = Color.LABEL, fontWeight = FontWeight.Bold)
        Text(text = identity.fullName, color = Color.LABEL.copy(alpha = 0.6f), fontSize = 12.sp)
    }
}

/** Asks for the name to save the identity under; onSaveClicked answers false to refuse it. */
@Composable
fun SaveIdentityAlertView(onSaveClicked: (String) -> Boolean, onCancelClicked: () -> Unit) {
    // Starts empty; remember keeps the typed text across recompositions for as long as the dialog
    // stays in composition.
    var name by remember { mutableStateOf("") }
    // Set when onSaveClicked refuses the name and cleared on any text change, so the error line
    // goes away as soon as the user types.
    var refused by remember { mutableStateOf(false) }
    // The fixed 280 dp width keeps the dialog from stretching across wide screens.
    Column(
        modifier = Modifier
            .width(280.dp)
            .clip(RoundedCornerShape(ALERT_CORNER_RADIUS))
            .background(Color.CARD)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(text = "Save identity", color = Color.LABEL, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        OutlinedTextField(
            value = name,
            onValueChange = { name = it; refused = false },
            label = nameLabel,
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(textColor = Color.LABEL)
        )
        if (refused) Text(text = "Please enter a name", color = Color.Red, fontSize = 12.sp)
        Row {
            TextButton(onClick = onCancelClicked) { Text("Cancel") }
            // onSaveClicked decides whether the save happened: true leaves refused false, and
            // false shows the error line. Closing the dialog after a successful save is left to
            // the caller.
            TextButton(onClick = { refused = !onSaveClicked(name) }) { Text("Save") }
        }
    }
}
