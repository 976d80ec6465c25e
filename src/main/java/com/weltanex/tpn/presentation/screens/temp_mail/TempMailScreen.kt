/*
 * Renders the temporary-mail screen as one lazy list driven by state held in TMailViewModel: a
 * title header, then either a card for creating a new address or the current address followed by
 * its inbox. The generateNewEmail flag picks between these two modes. The header's change button
 * and the empty-inbox view switch it on. The creation card's dismiss action switches it off only
 * once an address exists. Tapping a mail hands it to the view model before navigating to the
 * details route, and copying the address raises the snackbar flag on DataViewModel.
 */
package com.weltanex.tpn.presentation.screens.temp_mail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.weltanex.tpn.R
import com.weltanex.tpn.monetization.Interstitial
import com.weltanex.tpn.navigation.Screen
import com.weltanex.tpn.presentation.components.LoaderView
import com.weltanex.tpn.presentation.components.NoDataView
import com.weltanex.tpn.presentation.components.t_mail.CreateTempMailNewCard
import com.weltanex.tpn.presentation.components.t_mail.TMailCardView
import com.weltanex.tpn.presentation.components.t_mail.YourTmailCardView
import com.weltanex.tpn.ui.theme.BACKGROUND
import com.weltanex.tpn.ui.theme.CARD
import com.weltanex.tpn.ui.theme.GRAY_2
import com.weltanex.tpn.ui.theme.LABEL
import com.weltanex.tpn.ui.theme.LARGE_TITLE_SIZE
import com.weltanex.tpn.ui.theme.LARGE_TITLE_WEIGHT
import com.weltanex.tpn.utils.Utils
import com.weltanex.tpn.viewmodel.DataViewModel
import com.weltanex.tpn.viewmodel.TMailViewModel

/**
 * Stateless apart from the view models: all mode and content decisions come from their state
 * holders, so the screen recomposes whenever those values change.
 */
@Composable
fun TempMailScreen(
    navController : NavHostController,
    tMailVM: TMailViewModel,
    dataVM: DataViewModel
) {
    //VARs
    val context = LocalContext.current
    // Property delegation reads the view model's state holders, so any change to them recomposes
    // this screen. Writes elsewhere go through tMailVM directly.
    var generatedEmail by tMailVM.generatedEmail
    var generateNewEmail by tMailVM.generateNewEmail
    // A null list means the inbox has not been fetched yet and shows a loader. An empty list shows
    // the no-data view instead.
    val mails by tMailVM.mails

    //UI Tuning
    val systemUiController = rememberSystemUiController()

    // Keyed on a constant, so the bar colours are set once when the screen enters composition, not
    // again on each recomposition.
    LaunchedEffect(true) {
        systemUiController.setSystemBarsColor(Color.BACKGROUND)
        systemUiController.setNavigationBarColor(Color.CARD)
    }
    Box(Modifier.fillMaxSize().background(Color.BACKGROUND)) {
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            item {
                // The change button is hidden while the creation card is showing, since the screen
                // is already in that mode.
                TempMailTitleHeader(
                    enableChangeButton = !generateNewEmail,
                    onChangeClicked = {
                        tMailVM.generateNewEmail.value = true
                    }
                )
            }
            // With generateNewEmail true, only the header and creation card are listed, and the
            // inbox is not shown at all.
            if (generateNewEmail) {
                item {
                    Box(Modifier.padding(vertical = 30.dp)) {
                        // onGenerate passes the chosen address to the view model, then shows an
                        // interstitial. onDismiss leaves creation mode only when an address
                        // already exists. With no address yet, the card stays, because the other
                        // mode would have nothing to display.
                        CreateTempMailNewCard(
                            onGenerate = { mail ->
                                tMailVM.generateNewEmail(mail)
                                Interstitial.ad.show(0L)
                            },
                            onDismiss = {
                                if (tMailVM.generatedEmail.value != null)
                                    tMailVM.generateNewEmail.value = false
                            }
                        )
                    }
                }
            } else {
                item {
                    Box(Modifier.padding(vertical = 30.dp)) {
                        // orEmpty lets a null address display and copy as an empty string. The
                        // snackbar flag is raised in the same tap as the clipboard copy.
                        YourTmailCardView(
                            email = generatedEmail.orEmpty(),
                            onCopyClick = {
                                dataVM.showSnackBar.value = true
                                Utils.copyToClipboard(context, generatedEmail.orEmpty())
                            }
                        )
                    }
                    // Placed in the same item as the address card, so the divider scrolls with it
                    // as one list entry.
                    Divider(color = Color.GRAY_2.copy(alpha = 0.12f))
                }
                // Both null and empty collapse into a single list item. For example, null shows
                // the loader and an empty list shows "No mails found!". The !! is reached only
                // after the null check has failed.
                if (mails == null || mails!!.isEmpty()) {
                    item {
                        if (mails == null) {
                            Box(Modifier.height(200.dp)) {
                                LoaderView("Checking for mail...")
                            }
                        } else {
                            NoDataView(
                                title = "Oops!",
                                message = "No mails found!",
                                btnText = "Change",
                                icon = R.drawable.ic_angry_cat,
                                onTap = { tMailVM.generateNewEmail.value = true }
                            )
                        }
                    }
                } else {
                    // One row per mail. On tap, the mail is stored in the view model before
                    // navigating, so the details screen can read it, and then an interstitial is
                    // shown.
                    items(mails!!) { mail ->
                        TMailCardView(
                            mailInfo = mail,
                            onCardTapped = { mailInfo ->
                                tMailVM.showMailDetails(mailInfo)
                                navController.navigate(Screen.TempMailDetails.route)
                                Interstitial.ad.show()
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws the title with an optional "Change Mail" action. Visibility and behaviour are decided by
 * the caller.
 */
@Composable
fun TempMailTitleHeader(
    enableChangeButton: Boolean,
    onChangeClicked: () -> Unit
) {
    //UI
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = "Temp Mail",
            color = Color.LABEL,
            fontSize = LARGE_TITLE_SIZE,
            fontWeight = LARGE_TITLE_WEIGHT
        )
        // The weighted spacer takes all leftover width, pushing the button to the right edge of
        // the row.
        Spacer(modifier = Modifier.weight(1f))
        if (enableChangeButton) {
            // The transparent background, zero elevation in every state and zero content padding
            // make the button look like plain text. The clip rounds the pressed-state ripple to
            // 6dp corners.
            Button(
                onClick = onChangeClicked,
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent
                ),
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                contentPadding = PaddingValues(0.dp),
                content = {
                    Text(
                        text = "Change Mail",
                        color = Color.LABEL,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp)
                    )
                }
            )
        }
    }
}
