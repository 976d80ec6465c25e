package com.weltanex.tpn.viewmodel

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.weltanex.tpn.R
import com.weltanex.tpn.model.MailInfo
import com.weltanex.tpn.utils.Backend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** The temp-mail side: the address, its inbox (checked every few seconds) and the opened mail. */
class TMailViewModel(application: Application) : AndroidViewModel(application) {

    private val backend = Backend(application.getString(R.string.backend_url))
    private var inboxCheck: Job? = null

    val generatedEmail = mutableStateOf<String?>(null)
    // With no address yet the create card shows.
    val generateNewEmail = mutableStateOf(true)
    // Null while a check is under way.
    val mails = mutableStateOf<List<MailInfo>?>(null)
    val selectedMail = mutableStateOf<MailInfo?>(null)

    /** Makes a mailbox for the name, or a random one for an empty name, and checks its inbox. */
    fun generateNewEmail(mail: String) {
        viewModelScope.launch {
            try {
                val email = withContext(Dispatchers.IO) {
                    JSONObject(backend.post("mail/new", "name" to mail.trim())).getString("email")
                }
                inboxCheck?.cancel()
                generatedEmail.value = email
                generateNewEmail.value = false
                mails.value = null
                inboxCheck = viewModelScope.launch(Dispatchers.IO) {
                    while (true) {
                        val list = try { fetchInbox(email) } catch (e: Exception) { null }
                        withContext(Dispatchers.Main) { if (list != null) mails.value = list }
                        delay(CHECK_INTERVAL_MS)
                    }
                }
            } catch (e: Exception) {
                // The create card stays open, so the user can try again.
            }
        }
    }

    /** Shows the mail at once and fetches it whole, body included. */
    fun showMailDetails(mailInfo: MailInfo) {
        selectedMail.value = mailInfo
        val email = generatedEmail.value ?: return
        viewModelScope.launch {
            try {
                selectedMail.value = withContext(Dispatchers.IO) {
                    mailOf(JSONObject(backend.get("mail/message", "email" to email, "id" to mailInfo.id)))
                }
            } catch (e: Exception) {
                // The mail stays shown without its body.
            }
        }
    }

    private fun fetchInbox(email: String): List<MailInfo> {
        val array = JSONArray(backend.get("mail/inbox", "email" to email))
        return (0 until array.length()).map { mailOf(array.getJSONObject(it)) }
    }

    companion object {
        const val CHECK_INTERVAL_MS = 3000L

        fun mailOf(json: JSONObject) = MailInfo(
            json.getString("id"), json.getString("from"), json.getString("subject"),
            json.getString("date"), json.optString("body")
        )
    }
}
