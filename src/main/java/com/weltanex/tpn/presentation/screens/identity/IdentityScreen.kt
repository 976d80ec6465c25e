/*
 * Shows the identity held by IdentityViewModel as fields that can be copied, with buttons to
 * regenerate it, save it and browse saved ones, and an SSN checker below. Two local flags and the
 * view model's validSSN decide which overlay covers the screen, and they are checked in the order
 * save, history, SSN result, so only one dialog is drawn at a time. Tapping a field copies it
 * through Utils and raises DataViewModel's showSnackBar flag. Errors from the view model appear in
 * red under the checker.
 */
package com.weltanex.tpn.presentation.screens.identity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weltanex.tpn.presentation.components.identity.SaveIdentityAlertView
import com.weltanex.tpn.ui.theme.BACKGROUND
import com.weltanex.tpn.ui.theme.CARD
import com.weltanex.tpn.ui.theme.LABEL
import com.weltanex.tpn.utils.Utils
import com.weltanex.tpn.viewmodel.DataViewModel
import com.weltanex.tpn.viewmodel.IdentityViewModel

/** A generated identity to copy from, save and find again, and an SSN check. */
@Composable
fun IdentityScreen(identityVM: IdentityViewModel, dataVM: DataViewModel) {
    val context = LocalContext.current
    val identity = identityVM.identity.value
    val saved = identityVM.savedIdentities.value
    val validSSN = identityVM.validSSN.value
    // These use remember, not rememberSaveable, so an open dialog and the typed SSN are lost on a
    // configuration change.
    var showSave by remember { mutableStateOf(false) }
    var showHistory by remember { mutableStateOf(false) }
    var ssnInput by remember { mutableStateOf("") }

    // Generates an identity only when none exists, so coming back to this screen keeps the
    // identity already shown.
    LaunchedEffect(true) {
        if (identityVM.identity.value == null) identityVM.generate()
    }

    Box(Modifier.fillMaxSize().background(Color.BACKGROUND)) {
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // History stays disabled until at least one identity has been saved.
            IdentityButtonsHeaderView(
                enableHistory = saved.isNotEmpty(),
                onReGenerateClicked = { identityVM.generate() },
                onSaveClicked = { showSave = true },
                onHistoryClicked = { showHistory = true }
            )
            if (identity != null) {
                if (identity.savedName.isNotEmpty()) Text("Saved as ${identity.savedName}", color = Color.LABEL.copy(alpha = 0.6f))
                // Label and value pairs in display order; each becomes its own card, so tapping
                // the Zip Code card copies only the zip value.
                with(identity) {
                    listOf(
                        "Full Name" to fullName, "Gender" to gender, "Birthday" to birthday, "Street" to street,
                        "City" to city, "State" to state, "Zip Code" to zip, "Phone" to phone, "Email" to email, "SSN" to ssn
                    )
                }.forEach { (hint, value) ->
                    Box(
                        Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(Color.CARD)
                            .clickable {
                                Utils.copyToClipboard(context, value)
                                dataVM.showSnackBar.value = true
                            }
                            .padding(12.dp)
                    ) {
                        ValidItemView(hint, value)
                    }
                }
            }
            Text("SSN Validator", color = Color.LABEL, fontSize = 20.sp)
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = ssnInput,
                    onValueChange = { ssnInput = it },
                    label = { Text("SSN (AAA-GG-SSSS)") },
                    singleLine = true,
                    colors = TextFieldDefaults.outlinedTextFieldColors(textColor = Color.LABEL),
                    modifier = Modifier.weight(1f)
                )
                // The input is passed exactly as typed; the result lands in validSSN, and a
                // non-null value there opens the result overlay.
                Button(onClick = { identityVM.checkSSN(ssnInput) }) { Text("Check") }
            }
            identityVM.error.value?.let { Text(it, color = Color.Red) }
        }

        // The when below draws only its first true case, so save outranks history, which outranks
        // the SSN result.
        if (showSave || showHistory || validSSN != null) {
            Box(
                Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)).clickable(enabled = false) {},
                contentAlignment = Alignment.Center
            ) {
                // Scrollable, so a dialog taller than the screen, such as a long saved list, can
                // still be seen in full.
                Box(Modifier.verticalScroll(rememberScrollState())) {
                    when {
                        // save returns a Boolean, and the dialog closes only on true, so a
                        // rejected name leaves it open for another try.
                        showSave -> SaveIdentityAlertView(
                            onSaveClicked = { name -> identityVM.save(name).also { if (it) showSave = false } },
                            onCancelClicked = { showSave = false }
                        )
                        showHistory -> SavedIdentitiesView(
                            list = saved,
                            onItemClicked = { identityVM.show(it); showHistory = false },
                            onCancelClicked = { showHistory = false }
                        )
                        // Clearing validSSN closes this overlay, because the condition above reads
                        // it.
                        validSSN != null -> SSNValidatorView(validSSN) { identityVM.validSSN.value = null }
                    }
                }
            }
        }
    }
}
