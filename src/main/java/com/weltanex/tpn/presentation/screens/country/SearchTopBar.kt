/*
 * Holds the composable slots that CountriesView's search field plugs in: the dimmed placeholder, a
 * leading search icon button and a close icon. Each is a value of type @Composable () -> Unit, not
 * a function, so it can be passed straight to TextField and IconButton slot parameters. closeIcon
 * gets its click behaviour from the IconButton that CountriesView wraps it in, which clears the
 * query.
 */
package com.weltanex.tpn.presentation.screens.country

import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import com.weltanex.tpn.ui.theme.GRAY_2
import com.weltanex.tpn.ui.theme.LABEL

/**
 * The TextField shows this slot only while the field's text is empty.
 */
internal val searchPlaceholder: @Composable () -> Unit = {
    // Medium content alpha dims the hint below normal text.
    Text("Search here...", modifier = Modifier.alpha(ContentAlpha.medium), color = Color.LABEL)
}

/**
 * Search icon tinted GRAY_2; it serves as searchButton's content.
 */
internal val searchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = "Search Icon",
        tint = Color.GRAY_2
    )
}

// Search icon button; clicking it does nothing.
internal val searchButton: @Composable () -> Unit = {
    // Dimmed like the hint text, yet left enabled, so it still takes clicks and shows feedback
    // even though the handler is empty.
    IconButton(
        onClick = {},
        modifier = Modifier.alpha(ContentAlpha.medium),
        enabled = true,
        content = searchIcon
    )
}

/**
 * Close icon with no click handling of its own; any action comes from whatever composable places
 * it.
 */
internal val closeIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Close Icon",
        tint = Color.GRAY_2
    )
}
