/*
 * Shows the mail that TMailViewModel holds as selectedMail: a back arrow beside the subject, then
 * the sender, date and body in a scrolling column. Every field goes through orEmpty, so a missing
 * mail or a null field shows blank text instead of failing. The system back gesture and the arrow
 * both pop the back stack.
 */
package com.weltanex.tpn.presentation.screens.temp_mail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.navigation.NavHostController
import com.weltanex.tpn.ui.theme.BACKGROUND
import com.weltanex.tpn.ui.theme.LABEL
import com.weltanex.tpn.viewmodel.DataViewModel
import com.weltanex.tpn.viewmodel.TMailViewModel

/** The mail chosen in the inbox: sender, subject, date and body. */
@Composable
fun TMailDetailsScreen(navController: NavHostController, tMailVM: TMailViewModel, dataVM: DataViewModel) {
    val mail = tMailVM.selectedMail.value
    // While this screen is composed, BackHandler takes over the system back action; here it does
    // the same pop as the arrow.
    BackHandler { navController.popBackStack() }
    // verticalScroll comes before padding, so the padding scrolls with the content and a long body
    // can be read to its end.
    Column(
        Modifier.fillMaxSize().background(Color.BACKGROUND).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.Default.ArrowBack, contentDescription = "Back", tint = Color.LABEL)
            }
            Text(text = mail?.subject.orEmpty(), color = Color.LABEL, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        // With no mail this reads "From: " with nothing after it.
        Text(text = "From: ${mail?.from.orEmpty()}", color = Color.LABEL.copy(alpha = 0.7f))
        Text(text = mail?.date.orEmpty(), color = Color.LABEL.copy(alpha = 0.4f), fontSize = 12.sp)
        Text(text = mail?.body.orEmpty(), color = Color.LABEL)
    }
}
