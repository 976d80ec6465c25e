/*
 * Wraps one preferences DataStore file to read and write booleans and strings by key name. Every
 * instance for the same file shares one DataStore from the companion map, so creating several
 * AppDataStore objects is allowed. Reads take the first snapshot the store emits; a missing
 * boolean reads as false and a missing string as null.
 */
package com.weltanex.tpn.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.first

/** The app's saved flags and values, in one preferences file. */
class AppDataStore(context: Context) {

    private val store: DataStore<Preferences> =
        context.applicationContext.preferencesDataStoreFile("app_data").let { file ->
            // DataStore allows one instance per file in a process.
            synchronized(stores) {
                stores.getOrPut(file.absolutePath) { PreferenceDataStoreFactory.create { file } }
            }
        }

    suspend fun saveBoolean(value: Boolean, key: String) {
        // edit applies the change atomically and suspends until it has been written.
        store.edit { it[booleanPreferencesKey(key)] = value }
    }

    suspend fun getBoolean(key: String): Boolean =
        store.data.first()[booleanPreferencesKey(key)] ?: false

    suspend fun saveString(value: String, key: String) {
        store.edit { it[stringPreferencesKey(key)] = value }
    }

    suspend fun getString(key: String): String? = store.data.first()[stringPreferencesKey(key)]

    companion object {
        /**
         * Keyed by absolute file path and guarded by synchronizing on the map itself.
         */
        private val stores = HashMap<String, DataStore<Preferences>>()
    }
}
