package com.weltanex.tpn.viewmodel

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.weltanex.tpn.R
import com.weltanex.tpn.model.FakeIdentity
import com.weltanex.tpn.model.ValidSSN
import com.weltanex.tpn.utils.AppDataStore
import com.weltanex.tpn.utils.Backend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** The identity side: the shown identity, the saved ones and the last SSN check. */
class IdentityViewModel(application: Application) : AndroidViewModel(application) {

    private val backend = Backend(application.getString(R.string.backend_url))
    private val appDataStore = AppDataStore(application)

    val identity = mutableStateOf<FakeIdentity?>(null)
    val savedIdentities = mutableStateOf<List<FakeIdentity>>(emptyList())
    val validSSN = mutableStateOf<ValidSSN?>(null)
    val error = mutableStateOf<String?>(null)

    init {
        viewModelScope.launch {
            savedIdentities.value = fromJson(appDataStore.getString(SAVED_KEY) ?: "[]")
        }
    }

    fun generate() {
        error.value = null
        viewModelScope.launch {
            try {
                identity.value = withContext(Dispatchers.IO) { identityOf(JSONObject(backend.get("identity"))) }
            } catch (e: Exception) {
                error.value = e.message ?: "The server can't be reached"
            }
        }
    }

    /** Keeps the shown identity under a name; an empty name, or no identity, is refused. */
    fun save(name: String): Boolean {
        val shown = identity.value
        if (name.isBlank() || shown == null) return false
        val list = savedIdentities.value + shown.copy(savedName = name.trim())
        savedIdentities.value = list
        viewModelScope.launch { appDataStore.saveString(toJson(list), SAVED_KEY) }
        return true
    }

    fun show(saved: FakeIdentity) {
        identity.value = saved
    }

    /** Asks the backend to check an SSN; a refused one leaves its message in error. */
    fun checkSSN(ssn: String) {
        error.value = null
        viewModelScope.launch {
            try {
                validSSN.value = withContext(Dispatchers.IO) {
                    val json = JSONObject(backend.get("ssn", "ssn" to ssn.trim()))
                    ValidSSN(
                        json.getString("valid"), json.getString("ssn"), json.getString("issuance_location"),
                        json.getString("first_year_issued"), json.getString("last_year_issued"),
                        json.getString("estimated_age")
                    )
                }
            } catch (e: Exception) {
                error.value = e.message?.let { runCatching { JSONObject(it).getString("error") }.getOrDefault(it) }
            }
        }
    }

    companion object {
        private const val SAVED_KEY = "SAVED_IDENTITIES"
        private val FIELDS = listOf("fullName", "gender", "birthday", "street", "city", "state", "zip", "phone", "email", "ssn", "savedName")

        fun identityOf(json: JSONObject): FakeIdentity {
            val v = FIELDS.map { json.optString(it) }
            return FakeIdentity(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10])
        }

        fun toJson(list: List<FakeIdentity>): String = JSONArray(list.map { identity ->
            val values = with(identity) { listOf(fullName, gender, birthday, street, city, state, zip, phone, email, ssn, savedName) }
            JSONObject(FIELDS.zip(values).toMap())
        }).toString()

        fun fromJson(text: String): List<FakeIdentity> {
            val array = JSONArray(text)
            return (0 until array.length()).map { identityOf(array.getJSONObject(it)) }
        }
    }
}
