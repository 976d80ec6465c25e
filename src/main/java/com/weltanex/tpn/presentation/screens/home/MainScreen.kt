/*
 * Renders the inbox for DataViewModel's current number: senders built from its messages, each
 * shown as a card with the last message and an unread count. The screen picks one of four states
 * in order: no number offers the country picker, null senders shows the loader, an empty list
 * shows a refresh prompt, and otherwise the cards appear. Opening a card stores the sender in
 * selectedConversation before navigating, so the conversation screen reads it from the view model.
 * The header refresh button and the empty-state button both call loadMessages.
 */
package com.weltanex.tpn.presentation.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.weltanex.tpn.R
import com.weltanex.tpn.model.Sender
import com.weltanex.tpn.navigation.Screen
import com.weltanex.tpn.presentation.components.LoaderView
import com.weltanex.tpn.presentation.components.NoDataView
import com.weltanex.tpn.ui.theme.ACCENT
import com.weltanex.tpn.ui.theme.BACKGROUND
import com.weltanex.tpn.ui.theme.CARD
import com.weltanex.tpn.ui.theme.LABEL
import com.weltanex.tpn.ui.theme.LARGE_TITLE_SIZE
import com.weltanex.tpn.ui.theme.LARGE_TITLE_WEIGHT
import com.weltanex.tpn.viewmodel.DataViewModel

/** The inbox: the current number's SMS grouped by sender, unread ones counted. */
@Composable
fun MainScreen(navController: NavHostController, dataVM: DataViewModel) {
    val number = dataVM.currentNumber.value
    val senders = dataVM.sendersList.value
    val systemUiController = rememberSystemUiController()

    // The flag is read on every recomposition; while it is true the effect is composed and sets
    // the status bar colour once, because it is keyed on a constant.
    if (dataVM.updateStatusBarInMainScreen.value) {
        LaunchedEffect(true) { systemUiController.setStatusBarColor(Color.BACKGROUND) }
    }

    Column(Modifier.fillMaxSize().background(Color.BACKGROUND)) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(text = "Inbox", color = Color.LABEL, fontSize = LARGE_TITLE_SIZE, fontWeight = LARGE_TITLE_WEIGHT)
                // Shown only once a number has been chosen; the refresh button below uses the same
                // check.
                if (number != null) Text(text = number, color = Color.LABEL.copy(alpha = 0.6f))
            }
            if (number != null) {
                IconButton(onClick = { dataVM.loadMessages() }) {
                    Icon(Icons.Default.Refresh, contentDescription = "Refresh", tint = Color.LABEL)
                }
            }
        }
        when {
            // Checked before senders, so with no number the screen asks for one instead of showing
            // the loader.
            number == null -> NoDataView(
                title = "No number yet",
                message = "Pick a country and a number to receive SMS.",
                btnText = "Choose a number",
                icon = R.drawable.ic_angry_cat
            ) { navController.navigate(Screen.Countries.route) }
            senders == null -> LoaderView("Loading messages...")
            // An empty list covers both a load with no SMS and a failed load; the error text, when
            // set, replaces the hint.
            senders.isEmpty() -> NoDataView(
                title = "No messages here yet...",
                message = dataVM.error.value ?: "SMS sent to $number show here.",
                btnText = "Refresh",
                icon = R.drawable.ic_angry_cat
            ) { dataVM.loadMessages() }
            else -> LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                items(senders) { sender ->
                    SenderCardView(sender) {
                        // Written straight into view model state before navigate, because the
                        // route carries no argument.
                        dataVM.selectedConversation.value = sender
                        navController.navigate(Screen.Conversation.route)
                    }
                }
            }
        }
    }
}

/**
 * One sender card: the name, a one-line preview of the sender's last message and, when any message
 * is unseen, a badge such as "3 new".
 */
@Composable
private fun SenderCardView(sender: Sender, onClick: () -> Unit) {
    // Recounted on every composition; e.g. messages whose seen flags are true, false, false give
    // 2, and the badge reads "2 new".
    val unread = sender.messages.count { !it.seen }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.CARD)
            .clickable { onClick() }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column the width left over after the badge, so a long preview
        // is cut off with an ellipsis instead of pushing the badge off the card.
        Column(Modifier.weight(1f)) {
            Text(text = sender.name, color = Color.LABEL, fontWeight = FontWeight.Bold)
            // lastOrNull keeps a sender with no messages from throwing; the preview is then blank.
            Text(
                text = sender.messages.lastOrNull()?.text.orEmpty(),
                color = Color.LABEL.copy(alpha = 0.6f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        if (unread > 0) {
            Box(
                Modifier.clip(CircleShape).background(Color.ACCENT).padding(horizontal = 8.dp, vertical = 2.dp)
            ) {
                Text(text = "$unread new", color = Color.White, fontSize = 12.sp)
            }
        }
    }
}
