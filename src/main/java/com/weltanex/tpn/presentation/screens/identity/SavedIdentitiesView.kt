/*
 * Shows saved identities as a scrollable list of cards inside a fixed-width rounded panel, with a
 * Cancel button below. No state is held here: the caller supplies the list and both callbacks,
 * card taps are handed to each card, and Cancel calls back directly, so the caller decides what
 * choosing or cancelling does.
 */
package com.weltanex.tpn.presentation.screens.identity

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.weltanex.tpn.model.FakeIdentity
import com.weltanex.tpn.presentation.components.identity.SavedIdentityCardView
import com.weltanex.tpn.ui.theme.ALERT_CORNER_RADIUS
import com.weltanex.tpn.ui.theme.CARD
import com.weltanex.tpn.ui.theme.LABEL

/**
 * Recomposes with whatever list is passed; an empty list still leaves the list area at its 280dp
 * minimum height above Cancel.
 */
@Composable
fun SavedIdentitiesView(
    list: List<FakeIdentity>,
    onItemClicked: (FakeIdentity) -> Unit,
    onCancelClicked: () -> Unit
) {
    // Clipping before background makes the card colour follow the rounded corners, and the faint
    // border uses the same shape so the outline matches.
    Column(
        modifier = Modifier
            .width(280.dp)
            .clip(RoundedCornerShape(ALERT_CORNER_RADIUS))
            .background(Color.CARD)
            .border(2.dp, Color.LABEL.copy(alpha = 0.05f), RoundedCornerShape(ALERT_CORNER_RADIUS)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The list area stays between 280dp and 440dp. A short list still fills 280dp, and a long
        // list stops at 440dp and scrolls rather than growing further.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 280.dp, max = 440.dp)
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            reverseLayout = false,
        ) {
            item {
            }
            // Each identity becomes one card, and onItemClicked is passed through unchanged.
            items(list) { identity ->
                SavedIdentityCardView(identity, onItemClicked)
            }
        }
        // Cancel sits outside the LazyColumn, so it does not scroll with the list.
        CancelButton(onCancelClicked)
    }
}

@Composable
private fun CancelButton(onCancelClicked: () -> Unit) {
    // Clipping to CircleShape before clickable keeps the touch ripple inside the pill shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
            .clip(CircleShape)
            .clickable { onCancelClicked() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "Cancel",
            color = Color.LABEL.copy(alpha = 0.4f),
            fontSize = 12.sp
        )
    }
}
