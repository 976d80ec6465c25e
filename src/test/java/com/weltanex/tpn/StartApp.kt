package com.weltanex.tpn

import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start here: runs MainActivity under Robolectric with the backend stand-in, as a user who has
 * finished onboarding, and prints what its first screen holds. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val rule = appComposeRule()

    @After
    fun tearDown() = closeApp()

    @Test
    fun start() {
        launchApp()
        rule.waitForText("Inbox")
        println(rule.onRoot().printToString(maxDepth = 30))
    }
}
