/*
 * Draws the app's bottom area: an advert above a row of four tabs, shown or hidden together. The
 * current route is read from the controller's back stack as state, so selection and visibility
 * recompose on every navigation. A tab tap stores the route being left in
 * Screen.PREVIOUS_SCREEN_ROUTE before navigating.
 */
package com.weltanex.tpn.navigation.bottom

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.weltanex.tpn.navigation.Screen
import com.weltanex.tpn.ui.theme.ACCENT
import com.weltanex.tpn.ui.theme.CARD
import com.weltanex.tpn.ui.theme.GRAY_2
import com.weltanex.tpn.viewmodel.DataViewModel

/**
 * The list order is the order of items on the bar; each entry supplies the route, icon and title.
 */
private val tabs = listOf(BottomBarScreen.Main, BottomBarScreen.TempMail, BottomBarScreen.Identity, BottomBarScreen.Settings)

/** The advert and the tabs; hidden on the first-run pages and while DataViewModel says so. */
@Composable
fun BottomBar(navController: NavHostController, dataVM: DataViewModel) {
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route
    // Both conditions must hold: the view model can hide the bar anywhere, and OnBoarding and
    // Splash hide it regardless of the flag. A null route, before any destination is set, passes
    // both route checks, so the flag alone decides.
    val visible = dataVM.showBottomBar.value &&
        currentRoute != Screen.OnBoarding.route && currentRoute != Screen.Splash.route

    Column {
        AnimatedVisibility(visible = visible, content = BottomBarAdvert.content)
        AnimatedVisibility(visible = visible) {
            BottomNavigation(backgroundColor = Color.CARD) {
                // Tapping the tab that is already selected does nothing, because the click handler
                // navigates only when the route differs.
                tabs.forEach { tab ->
                    BottomNavigationItem(
                        selected = currentRoute == tab.screen.route,
                        onClick = {
                            if (currentRoute != tab.screen.route) {
                                // The transitions read the route being left.
                                Screen.PREVIOUS_SCREEN_ROUTE = currentRoute
                                // popUpTo Main, without inclusive, keeps Main at the bottom and
                                // removes what lies above it, so switching tabs does not pile up
                                // entries. launchSingleTop stops a second copy of the target from
                                // landing on top.
                                navController.navigate(tab.screen.route) {
                                    popUpTo(Screen.Main.route)
                                    launchSingleTop = true
                                }
                            }
                        },
                        icon = { Icon(tab.icon, contentDescription = tab.title) },
                        label = { Text(tab.title, fontSize = 11.sp) },
                        selectedContentColor = Color.ACCENT,
                        unselectedContentColor = Color.GRAY_2
                    )
                }
            }
        }
    }
}
