/*
 * Lists the numbers DataViewModel holds for the selected country and provides the row shared by
 * both picker screens. A null list shows the loader, an empty one shows NoDataView whose button
 * pops this screen, and otherwise each number becomes a ChoiceRowView. Choosing one passes it to
 * selectNumber, then navigates to the main route while clearing the back stack through any
 * existing main entry, so only one inbox ends up on the stack.
 */
package com.weltanex.tpn.presentation.screens.country

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.weltanex.tpn.R
import com.weltanex.tpn.navigation.Screen
import com.weltanex.tpn.presentation.components.LoaderView
import com.weltanex.tpn.presentation.components.NoDataView
import com.weltanex.tpn.ui.theme.BACKGROUND
import com.weltanex.tpn.ui.theme.CARD
import com.weltanex.tpn.ui.theme.LABEL
import com.weltanex.tpn.ui.theme.LARGE_TITLE_SIZE
import com.weltanex.tpn.ui.theme.LARGE_TITLE_WEIGHT
import com.weltanex.tpn.viewmodel.DataViewModel

/** The chosen country's numbers; a tap makes that number the current one and shows the inbox. */
@Composable
fun PhoneNumberView(navController: NavHostController, dataVM: DataViewModel) {
    val numbers = dataVM.numbers.value
    Column(Modifier.fillMaxSize().background(Color.BACKGROUND)) {
        // Falls back to a fixed title when the view model has no selected country.
        Text(
            text = dataVM.selectedCountry.value?.name ?: "Numbers",
            color = Color.LABEL,
            fontSize = LARGE_TITLE_SIZE,
            fontWeight = LARGE_TITLE_WEIGHT,
            modifier = Modifier.padding(16.dp)
        )
        when {
            numbers == null -> LoaderView("Loading numbers...")
            // Shows the view model's error when set, otherwise the no-numbers text; Back only pops
            // this screen and does not reload.
            numbers.isEmpty() -> NoDataView(
                title = "No numbers",
                message = dataVM.error.value ?: "This country has no numbers now.",
                btnText = "Back",
                icon = R.drawable.ic_angry_cat
            ) { navController.popBackStack() }
            else -> LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                items(numbers) { number ->
                    ChoiceRowView(number) {
                        dataVM.selectNumber(number)
                        // With inclusive set, popUpTo removes the existing main entry and
                        // everything above it, such as these picker screens when they were opened
                        // from the inbox, so Back from the new inbox does not return to this list.
                        navController.navigate(Screen.Main.route) {
                            popUpTo(Screen.Main.route) { inclusive = true }
                        }
                    }
                }
            }
        }
    }
}

/** One row of the countries and numbers lists; a tap picks it. */
@Composable
internal fun ChoiceRowView(text: String, onClick: () -> Unit) {
    // clip comes before background and clickable, so both the fill and the ripple keep the rounded
    // corners; the padding comes last, which puts it inside the clickable area.
    Text(
        text = text,
        color = Color.LABEL,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.CARD)
            .clickable { onClick() }
            .padding(16.dp)
    )
}
