package com.weltanex.tpn

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TempMailTest {
    @get:Rule
    val rule = appComposeRule()

    @After
    fun tearDown() = closeApp()

    /** Opens Temp mail and makes an address for the name; returns the address shown. */
    private fun makeAddress(name: String): String {
        launchApp()
        rule.onNodeWithContentDescription("Temp Mail").performClick()
        rule.waitForText("Generate")
        if (name.isNotEmpty()) rule.onNode(hasSetTextAction()).performTextInput(name)
        rule.onNodeWithText("Generate").performClick()
        rule.waitForText("@tpnmail.test", substring = true)
        return rule.onNode(hasText("@tpnmail.test", substring = true)).fetchSemanticsNode()
            .config[androidx.compose.ui.semantics.SemanticsProperties.Text].first().text
    }

    @Test
    fun typedNameMakesTheAddressAndCopyingItSetsClipboardAndSnackbar() {
        val name = "alice${System.nanoTime() % 100000}"
        assertEquals("$name@tpnmail.test", makeAddress(name))
        rule.onNodeWithContentDescription("Copy").performClick()
        assertEquals("$name@tpnmail.test", clipboardText())
        rule.waitForText("Copied to clipboard")
    }

    @Test
    fun emptyNameMakesARandomAddressAndDismissWithoutOneKeepsTheCard() {
        launchApp()
        rule.onNodeWithContentDescription("Temp Mail").performClick()
        rule.waitAndClick("Dismiss")
        rule.onNodeWithText("Generate").assertExists()
        closeApp()
        assert(Regex("user\\d+@tpnmail.test").matches(makeAddress("")))
    }

    @Test
    fun deliveredMailArrivesOpensInDetailsAndChangeMailBringsTheCardBack() {
        val address = makeAddress("bob${System.nanoTime() % 100000}")
        rule.waitForText("No mails found!")
        BackendStandIn.post("mail/send", "to" to address, "from" to "news@shop.test", "subject" to "Welcome aboard", "body" to "Your account is ready.")
        rule.waitAndClick("Welcome aboard")
        rule.waitForText("Your account is ready.")
        rule.onNodeWithText("From: news@shop.test").assertExists()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.waitAndClick("Change Mail")
        rule.waitForText("Generate")
    }
}
