package com.weltanex.tpn

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import com.weltanex.tpn.model.FakeIdentity
import com.weltanex.tpn.viewmodel.IdentityViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdentityTest {
    @get:Rule
    val rule = appComposeRule()

    @After
    fun tearDown() = closeApp()

    /** Opens the Identity tab and waits for its identity; returns the screen's view model. */
    private fun openIdentity(): IdentityViewModel {
        lateinit var identityVM: IdentityViewModel
        launchApp().onActivity { identityVM = ViewModelProvider(it)[IdentityViewModel::class.java] }
        rule.onNodeWithContentDescription("Identity").performClick()
        rule.waitForText("Full Name")
        return identityVM
    }

    private fun regenerate(identityVM: IdentityViewModel) {
        val shown = identityVM.identity.value!!.ssn
        rule.onNodeWithContentDescription("re-generate").performClick()
        rule.waitUntil(15_000) { rule.onAllNodesWithText(shown).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun identityShowsCopiesAnItemAndReGenerateChangesIt() {
        val identityVM = openIdentity()
        val first = identityVM.identity.value!!
        rule.onNodeWithText(first.fullName).performClick()
        assertEquals(first.fullName, clipboardText())
        rule.waitForText("Copied to clipboard")
        regenerate(identityVM)
        assertNotEquals(first, identityVM.identity.value)
    }

    @Test
    fun savedIdentitiesComeBackFromHistoryAlsoAfterARestart() {
        var identityVM = openIdentity()
        rule.onNodeWithContentDescription("Show history").performClick()
        rule.onNodeWithText("Cancel").assertDoesNotExist()
        rule.onNodeWithContentDescription("Save to history").performClick()
        rule.waitAndClick("Save")
        rule.waitForText("Please enter a name")
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput("Work")
        rule.onNodeWithText("Save").performClick()
        rule.waitUntil { rule.onAllNodesWithText("Save identity").fetchSemanticsNodes().isEmpty() }
        val saved = identityVM.savedIdentities.value.single()
        closeApp()

        identityVM = openIdentity()
        assertNotEquals(saved.ssn, identityVM.identity.value!!.ssn)
        rule.onNodeWithContentDescription("Show history").performClick()
        rule.waitAndClick("Work")
        rule.waitForText("Saved as Work")
        rule.onNodeWithText(saved.ssn).assertExists()
    }

    @Test
    fun validSsnShowsItsCheckAndMalformedOneIsRefused() {
        openIdentity()
        val field = rule.onAllNodes(hasSetTextAction()).onFirst()
        field.performScrollTo().performTextInput("123-45-6789")
        rule.onNodeWithText("Check").performScrollTo().performClick()
        rule.waitForText("Valid SSN")
        rule.onNodeWithText("New York").assertExists()
        rule.onNodeWithText("DONE").performScrollTo().performClick()
        rule.waitUntil { rule.onAllNodesWithText("Valid SSN").fetchSemanticsNodes().isEmpty() }
        field.performTextInput("-12")
        rule.onNodeWithText("Check").performScrollTo().performClick()
        rule.waitForText("Malformed SSN: use AAA-GG-SSSS")
    }

    @Test
    fun savedIdentitiesKeepEveryFieldThroughTheirSavedForm() {
        val identities = listOf(
            FakeIdentity("Ann Lee", "Female", "1990-01-02", "1 Oak St", "Austin", "TX", "78701", "(512) 555-0101", "ann@example.com", "123-45-6789", "Work"),
            FakeIdentity("Bo Kim", "Male", "1980-03-04", "2 Elm St", "Denver", "CO", "80202", "(303) 555-0102", "bo@example.com", "234-56-7890")
        )
        assertEquals(identities, IdentityViewModel.fromJson(IdentityViewModel.toJson(identities)))
    }
}
