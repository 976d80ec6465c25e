/*
 * Shows DataViewModel's country list, loading it once if it is absent or empty, and filters it by
 * a saved search query. Each recomposition reads dataVM.countries: null shows the loader, an empty
 * filtered result shows NoDataView with the view model's error or a no-match message, and anything
 * else shows tappable rows. A tap tells the view model which country was chosen, then opens the
 * numbers route, which reads its data from the same view model rather than from a navigation
 * argument.
 */
package com.weltanex.tpn.presentation.screens.country

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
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

/** The backend's countries under a search bar; a tap opens that country's numbers. */
@Composable
fun CountriesView(navController: NavHostController, dataVM: DataViewModel) {
    // rememberSaveable keeps the typed query across configuration changes; a blank query matches
    // every country, since trim() leaves an empty string and every name contains it.
    var query by rememberSaveable { mutableStateOf("") }
    val countries = dataVM.countries.value

    // Keyed on a constant, so it runs once each time the screen enters composition; it fetches
    // only when nothing is cached, so countries already loaded are kept when the user comes back
    // from the numbers screen.
    LaunchedEffect(true) {
        if (countries.isNullOrEmpty()) dataVM.loadCountries()
    }

    Column(Modifier.fillMaxSize().background(Color.BACKGROUND)) {
        Text(
            text = "Countries",
            color = Color.LABEL,
            fontSize = LARGE_TITLE_SIZE,
            fontWeight = LARGE_TITLE_WEIGHT,
            modifier = Modifier.padding(16.dp)
        )
        TextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            placeholder = searchPlaceholder,
            leadingIcon = searchButton,
            trailingIcon = { IconButton(onClick = { query = "" }, content = closeIcon) },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(textColor = Color.LABEL, backgroundColor = Color.CARD)
        )
        // Case-insensitive substring match on the trimmed query, e.g. " ger" matches "Germany" and
        // "Niger". It stays null while countries is null, so the loader shows rather than the
        // empty view.
        val shown = countries?.filter { it.name.contains(query.trim(), ignoreCase = true) }
        when {
            shown == null -> LoaderView("Loading countries...")
            // A failed load and a query that matches nothing both end here; the error text wins
            // when set, and Reload clears the query before fetching so the new list is not
            // filtered out.
            shown.isEmpty() -> NoDataView(
                title = "No countries",
                message = dataVM.error.value ?: "Nothing matches \"$query\".",
                btnText = "Reload",
                icon = R.drawable.ic_angry_cat
            ) { query = ""; dataVM.loadCountries() }
            else -> LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                items(shown) { country ->
                    ChoiceRowView(country.name) {
                        // Runs before navigate; PhoneNumberView reads numbers and selectedCountry
                        // from dataVM, so this call is what tells it which country was chosen.
                        dataVM.loadNumbers(country)
                        navController.navigate(Screen.Numbers.route)
                    }
                }
            }
        }
    }
}
