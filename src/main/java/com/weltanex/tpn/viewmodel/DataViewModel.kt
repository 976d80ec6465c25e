package com.weltanex.tpn.viewmodel

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.weltanex.tpn.R
import com.weltanex.tpn.model.Country
import com.weltanex.tpn.model.Message
import com.weltanex.tpn.model.Sender
import com.weltanex.tpn.utils.AppDataStore
import com.weltanex.tpn.utils.Backend
import com.weltanex.tpn.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

/** The numbers side: countries, their numbers, the current number and its SMS by sender. */
class DataViewModel(application: Application) : AndroidViewModel(application) {

    private val backend = Backend(application.getString(R.string.backend_url))
    private val appDataStore = AppDataStore(application)

    val countries = mutableStateOf<List<Country>?>(null)
    val selectedCountry = mutableStateOf<Country?>(null)
    val numbers = mutableStateOf<List<String>?>(null)
    val currentNumber = mutableStateOf<String?>(null)
    val sendersList = mutableStateOf<List<Sender>?>(null)
    val selectedConversation = mutableStateOf<Sender?>(null)
    val error = mutableStateOf<String?>(null)
    val showSnackBar = mutableStateOf(false)
    val updateStatusBarInMainScreen = mutableStateOf(true)
    val showBottomBar = mutableStateOf(true)

    fun updateBottomBarVisibility(visible: Boolean) {
        showBottomBar.value = visible
    }

    fun loadCountries() {
        countries.value = null
        load({ countries.value = emptyList() }) {
            val array = JSONArray(backend.get("countries"))
            val list = (0 until array.length()).map { i ->
                array.getJSONObject(i).let { Country(it.getString("name"), it.getString("code")) }
            }
            withContext(Dispatchers.Main) { countries.value = list }
        }
    }

    fun loadNumbers(country: Country) {
        selectedCountry.value = country
        numbers.value = null
        load({ numbers.value = emptyList() }) {
            val array = JSONArray(backend.get("numbers", "country" to country.code))
            val list = (0 until array.length()).map { array.getString(it) }
            withContext(Dispatchers.Main) { numbers.value = list }
        }
    }

    fun selectNumber(number: String) {
        currentNumber.value = number
        loadMessages()
    }

    /** Loads the current number's SMS; a message counts as seen when its key was saved. */
    fun loadMessages() {
        val number = currentNumber.value ?: return
        sendersList.value = null
        load({ sendersList.value = emptyList() }) {
            val array = JSONArray(backend.get("sms", "number" to number))
            val messages = (0 until array.length()).map { i ->
                val json = array.getJSONObject(i)
                Message(json.getString("id"), json.getString("from"), json.getString("text"), json.getString("time"))
            }
            messages.forEach { it.seen = appDataStore.getBoolean(Utils.generateMessageKEY(it)) }
            withContext(Dispatchers.Main) { sendersList.value = Utils.groupBySender(messages) }
        }
    }

    private fun load(onFailure: () -> Unit, block: suspend () -> Unit) {
        error.value = null
        viewModelScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    error.value = e.message ?: "The server can't be reached"
                    onFailure()
                }
            }
        }
    }
}
