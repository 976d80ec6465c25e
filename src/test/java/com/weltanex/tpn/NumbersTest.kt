package com.weltanex.tpn

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.weltanex.tpn.model.Message
import com.weltanex.tpn.utils.AppDataStore
import com.weltanex.tpn.utils.Utils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NumbersTest {
    @get:Rule
    val rule = appComposeRule()

    @After
    fun tearDown() = closeApp()

    /** Sends the SMS to the first number of the country at the stand-in, then picks that number. */
    private fun openInbox(countryCode: String, country: String, vararg sms: Pair<String, String>): String {
        check(BackendStandIn.started)
        val number = BackendStandIn.firstNumber(countryCode)
        sms.forEach { (from, text) -> BackendStandIn.post("sms", "number" to number, "from" to from, "text" to text) }
        launchApp()
        rule.waitAndClick("Choose a number")
        rule.waitAndClick(country)
        rule.waitAndClick(number)
        return number
    }

    @Test
    fun onBoardingEndsOnCountriesWithTheFlagSaved() {
        launchApp(onboarded = false)
        rule.waitForText("Temporary numbers")
        repeat(2) {
            rule.onNodeWithContentDescription("Next").performClick()
            rule.waitForIdle()
        }
        rule.waitAndClick("Let's Go")
        rule.waitForText("United States")
        assertTrue(runBlocking { AppDataStore(context).getBoolean("ON_BOARDING_COMPLETED") })
    }

    @Test
    fun searchFiltersCountriesAndCloseClearsIt() {
        launchApp()
        rule.waitAndClick("Choose a number")
        rule.waitForText("Canada")
        rule.onNode(hasSetTextAction()).performTextInput("ger")
        rule.waitForText("Germany")
        rule.onNodeWithText("Canada").assertDoesNotExist()
        rule.onNodeWithContentDescription("Close Icon").performClick()
        rule.waitForText("Canada")
    }

    @Test
    fun pickedNumberShowsItsSendersWithUnreadCounts() {
        openInbox("CA", "Canada", "Bank" to "Welcome", "Shop" to "Order shipped", "Bank" to "Statement ready")
        rule.waitForText("Shop")
        rule.onNodeWithText("Bank").assertExists()
        rule.onNodeWithText("2 new").assertExists()
        rule.onNodeWithText("1 new").assertExists()
    }

    @Test
    fun settingsShowTheCurrentNumberAndLeadToCountries() {
        val number = openInbox("DE", "Germany")
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.waitForText("Current number")
        rule.onNodeWithText(number).assertExists()
        rule.waitAndClick("Change number")
        rule.waitForText("Countries")
    }

    @Test
    fun conversationCopiesItsCodeAndCountsAsReadAfterwards() {
        openInbox("GB", "United Kingdom", "Courier" to "Your login code is 482913", "Courier" to "Parcel on its way")
        rule.waitAndClick("Courier")
        rule.waitForText("Parcel on its way")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        rule.waitUntil(5_000) { runCatching { rule.onNodeWithContentDescription("Inbox").assertDoesNotExist() }.isSuccess }
        rule.onNodeWithText("Your login code is 482913").performClick()
        assertEquals("482913", clipboardText())
        rule.waitForText("Copied to clipboard")
        rule.onNodeWithContentDescription("Back").performClick()
        rule.waitForText("Courier")
        rule.onNodeWithContentDescription("Inbox").assertExists()
        rule.onNodeWithText("2 new").assertDoesNotExist()
        rule.onNodeWithContentDescription("Refresh").performClick()
        rule.waitForText("Courier")
        rule.onNodeWithText("2 new").assertDoesNotExist()
    }

    @Test
    fun messagesGroupBySenderAndCodesAndKeysAreFound() {
        val messages = listOf(
            Message("1", "Bank", "old", "2026-01-01 10:00:00"),
            Message("2", "Shop", "mid", "2026-01-01 11:00:00"),
            Message("3", "Bank", "new", "2026-01-01 12:00:00")
        )
        val senders = Utils.groupBySender(messages.reversed())
        assertEquals(listOf("Bank", "Shop"), senders.map { it.name })
        assertEquals(listOf("old", "new"), senders[0].messages.map { it.text })

        assertEquals("1234", Utils.findCode("Code: 1234."))
        assertEquals("998877", Utils.findCode("G-998877 is your code, valid 10 min"))
        assertNull(Utils.findCode("Call 911 now"))

        assertTrue(Utils.generateMessageKEY(messages[0]) != Utils.generateMessageKEY(messages[2]))
    }
}
