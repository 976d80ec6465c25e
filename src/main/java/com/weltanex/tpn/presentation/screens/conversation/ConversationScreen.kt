/*
 * Shows the conversation selected in DataViewModel as a scrolling list of message cards under a
 * sender header. On first composition, a LaunchedEffect marks the messages as seen, both in
 * AppDataStore and in the matching entry of the in-memory senders list. It may then append a
 * native-ad placeholder, hides the app bottom bar and scrolls to the last item. The header's back
 * action and the system back button both go through dismissScreen, which restores the main-screen
 * flags before popping the back stack.
 */
package com.weltanex.tpn.presentation.screens.conversation

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.weltanex.tpn.R
import com.weltanex.tpn.enums.NativeCardType
import com.weltanex.tpn.model.DEMO_MESSAGE
import com.weltanex.tpn.model.Message
import com.weltanex.tpn.monetization.GADNativeAdView
import com.weltanex.tpn.presentation.components.MessageSenderHeaderView
import com.weltanex.tpn.presentation.components.NoDataView
import com.weltanex.tpn.presentation.components.cards.ChatMessageCardView
import com.weltanex.tpn.ui.theme.BACKGROUND
import com.weltanex.tpn.ui.theme.CARD
import com.weltanex.tpn.utils.Admob
import com.weltanex.tpn.utils.AppDataStore
import com.weltanex.tpn.utils.Utils
import com.weltanex.tpn.viewmodel.DataViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

@Composable
fun ConversationScreen(
    navController: NavHostController,
    dataVM: DataViewModel
) {

    val context = LocalContext.current
    val listState = rememberLazyListState()
    val conversation = dataVM.selectedConversation
    val showBottomBar = remember { mutableStateOf(true) }
    val systemUiController = rememberSystemUiController()
    // A new AppDataStore is built on each recomposition, but the effect below only ever uses the
    // instance captured on its first run.
    val appDataStore = AppDataStore(context)

    systemUiController.setSystemBarsColor(Color.CARD)
    systemUiController.setNavigationBarColor(Color.BACKGROUND)

    // A constant key makes this run once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = true) {
        dataVM.updateStatusBarInMainScreen.value = false
        // messagesSeen runs before the placeholder is appended, so DEMO_MESSAGE is never saved as
        // read and never marked seen in the senders list.
        conversation.value?.messages?.let { messages ->
            messagesSeen(dataVM, appDataStore, messages)
            if (Admob.CONFIG.native_ad_enabled) {
                // This assigns a new list rather than changing the old one, so the later
                // size-based scroll counts the placeholder as the last item.
                conversation.value!!.messages = messages + DEMO_MESSAGE
            }
        }
        delay(500)
        // The bottom bar is hidden only after the 500 ms delay above, and dismissScreen makes it
        // visible again.
        dataVM.updateBottomBarVisibility(false)
        // Scrolls to the last index, e.g. 5 messages gives index 4; with null or no messages it
        // stays at index 0.
        listState.scrollToItem(((conversation.value?.messages?.size ?: 1) - 1).coerceAtLeast(0))
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.BACKGROUND),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MessageSenderHeaderView(
            conversation.value,
        ) {
            dismissScreen(dataVM, navController)
        }

        // Covers both a null conversation and one with no messages, so the non-null assertion in
        // the else branch only runs when messages exist.
        if (conversation.value?.messages.isNullOrEmpty()) {
            NoDataView(
                title = "No messages here yet...",
                message = "Please wait a couple of minutes!",
                btnText = "Refresh",
                R.drawable.ic_angry_cat
            ) {}
        } else {
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(16.dp),
                reverseLayout = false,
                verticalArrangement = Arrangement.spacedBy(6.dp),
                state = listState,
            ) {
                // Each item is either an ad placeholder, identified by its id, or a regular chat
                // card.
                items(conversation.value!!.messages) { message ->
                    // entries with the "ad" id are placeholders for a native ad
                    if (message.id == "ad") {
                        Box(modifier = Modifier.fillMaxWidth(0.8f)) {
                            GADNativeAdView(type = NativeCardType.MESSAGE)
                        }
                    } else {
                        ChatMessageCardView(
                            message,
                        ) { code ->
                            dataVM.showSnackBar.value = true
                            Utils.copyToClipboard(context, code)
                        }

                    }
                }
            }
        }

        AnimatedVisibility(
            visible = showBottomBar.value, content = bottomBarAdvert
        )

    }

    BackHandler {
        dismissScreen(dataVM, navController)
    }
}

/**
 * The flags are reset before popBackStack, so the main screen's status bar and bottom bar are
 * restored whichever exit path is taken.
 */
private fun dismissScreen(dataVM: DataViewModel, navController: NavHostController) {
    dataVM.updateStatusBarInMainScreen.value = true
    dataVM.updateBottomBarVisibility(true)
    navController.popBackStack()
}

/**
 * Persists a read flag per message under a key from Utils.generateMessageKEY. It also sets seen on
 * every message of the first sender whose name equals the selected conversation's name.
 */
private fun messagesSeen(
    dataVM: DataViewModel,
    appDataStore: AppDataStore,
    messagesRead: List<Message>
) {


    for (message in messagesRead) {
        // Each save blocks the calling thread until it finishes, one message at a time.
        runBlocking {
            appDataStore.saveBoolean(
                true, Utils.generateMessageKEY(message)
            )
        }
    }
    // Resolves to -1 when the senders list is null or no sender matches, and then no in-memory
    // flags are changed.
    val senderIndex = dataVM.sendersList.value?.indexOfFirst {
        it.name == dataVM.selectedConversation.value?.name
    } ?: -1

    if (senderIndex >= 0) {
        // If that sender's messages are null, the fallback range 0..0 runs once and the safe-call
        // chain on the next line does nothing.
        for (messageIndex in dataVM.sendersList.value?.get(senderIndex)?.messages?.indices ?: IntRange(0, 0)) {
            dataVM.sendersList.value?.get(senderIndex)?.messages?.get(messageIndex)?.seen = true
        }
    }
}


/**
 * Both previews get the view model through Hilt, like the screen at runtime.
 */
@Preview(name = "light mode", showBackground = true)
@Composable
fun ConversationLightPreview() {
    ConversationScreen(rememberNavController(), hiltViewModel())
}

@Preview(name = "dark mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun ConversationDarkPreview() {
    ConversationScreen(rememberNavController(), hiltViewModel())
}
