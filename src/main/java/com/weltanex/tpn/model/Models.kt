/*
 * Plain data holders for the number, mail and identity features, plus fixed demo values and the
 * three onboarding pages. Most are immutable data classes; only Message.seen and Sender.messages
 * are var, so they can be changed on an existing instance.
 */
package com.weltanex.tpn.model

import com.weltanex.tpn.enums.OnBoardingTag

data class Country(val name: String, val code: String)

/** One SMS received by a temporary number; seen is kept in memory and mirrored by a saved key. */
data class Message(
    val id: String,
    val from: String,
    val text: String,
    val time: String,
    var seen: Boolean = false
)

/** The entry that ConversationScreen turns into a native ad. */
val DEMO_MESSAGE = Message(id = "ad", from = "", text = "", time = "")

/** The SMS of one sender to the current number. */
data class Sender(val name: String, var messages: List<Message>)

/**
 * body defaults to empty, so a mail can be built from its sender, subject and date alone.
 */
data class MailInfo(
    val id: String,
    val from: String,
    val subject: String,
    val date: String,
    val body: String = ""
)

/**
 * savedName defaults to empty; SavedIdentityCardView shows it as the card's bold title.
 */
data class FakeIdentity(
    val fullName: String,
    val gender: String,
    val birthday: String,
    val street: String,
    val city: String,
    val state: String,
    val zip: String,
    val phone: String,
    val email: String,
    val ssn: String,
    val savedName: String = ""
)

/** The backend's answer to an SSN check; the field names are its JSON keys. */
data class ValidSSN(
    val valid: String,
    val ssn: String,
    val issuance_location: String,
    val first_year_issued: String,
    val last_year_issued: String,
    val estimated_age: String
)

/**
 * A fixed sample in the ValidSSN shape, with every field filled in.
 */
val DEMO_VALID_SSN = ValidSSN("Valid SSN", "123-45-6789", "New York", "1936", "2011", "40-60")

data class OnBoardingData(val title: String, val text: String, val tag: OnBoardingTag)

/**
 * Three pages tagged START, MIDDLE and END in list order; the tag, not the index, marks a page's
 * position.
 */
val onBoardingViewData = listOf(
    OnBoardingData("Temporary numbers", "Pick a country and a number to receive SMS without your own.", OnBoardingTag.START),
    OnBoardingData("Temporary mail", "Make a throw-away address and read its inbox here.", OnBoardingTag.MIDDLE),
    OnBoardingData("Identity", "Generate an identity and check an SSN.", OnBoardingTag.END)
)
