package com.weltanex.tpn

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import com.weltanex.tpn.navigation.Screen
import com.weltanex.tpn.navigation.getEnterOffsetX
import com.weltanex.tpn.navigation.getExitOffsetX
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.sign

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @get:Rule
    val rule = appComposeRule()

    @After
    fun tearDown() = closeApp()

    private val tabs = listOf("Inbox" to Screen.Main, "Temp Mail" to Screen.TempMail, "Identity" to Screen.Identity, "Settings" to Screen.Settings)

    @Test
    fun startShowsMainWithTheBottomBar() {
        launchApp()
        rule.waitForText("Choose a number")
        tabs.forEach { (title, _) -> rule.onNodeWithContentDescription(title).assertIsDisplayed() }
    }

    @Test
    fun firstRunShowsOnBoarding() {
        launchApp(onboarded = false)
        rule.waitForText("Temporary numbers")
    }

    @Test
    fun tabsRecordTheRouteTheyLeaveAndOpenTheirScreens() {
        launchApp()
        rule.waitForText("Choose a number")
        val path = listOf(1 to "Generate", 2 to "SSN Validator", 3 to "Current number", 0 to "Choose a number")
        var from: Screen = Screen.Main
        for ((index, shown) in path) {
            val (title, screen) = tabs[index]
            rule.onNodeWithContentDescription(title).performClick()
            rule.waitForText(shown)
            assertEquals(from.route, Screen.PREVIOUS_SCREEN_ROUTE)
            from = screen
        }
    }

    @Test
    fun eachTabSlidesInFromTheSideOfItsPlaceInTheBar() {
        val navController = NavHostController(context).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = Screen.Main.route) {
                tabs.forEach { (_, screen) -> composable(screen.route) {} }
            }
        }
        for ((i, left) in tabs.withIndex()) for ((j, entered) in tabs.withIndex()) {
            if (i == j) continue
            Screen.PREVIOUS_SCREEN_ROUTE = left.second.route
            navController.navigate(entered.second.route)
            val side = (j - i).sign
            assertEquals("${left.first} to ${entered.first}", side, getEnterOffsetX(entered.second).sign)
            assertEquals("${left.first} leaving for ${entered.first}", -side, getExitOffsetX(left.second, navController).sign)
        }
    }
}
