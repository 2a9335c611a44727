/*
 * Thin wrapper over the SharedPrefs instance that SharedPrefsProvider supplies when the wrapper is
 * created. Each method forwards a single key to that instance. Unset strings read as empty, unset
 * ints as 0, and unset booleans as the caller's default.
 */
package app.prefs

import storage.SharedPrefs
import storage.SharedPrefsProvider

class PreferenceStoreWrapper : SettingsReader {

    private val store: SharedPrefs = SharedPrefsProvider.get()

    fun getString(key: String): String {
        return store.getString(key, "")
    }

    fun getInt(key: String): Int {
        return store.getInt(key, 0)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return store.getBoolean(key, defaultValue)
    }

    fun putString(key: String, VALOR: String) {
        store.putString(key, VALOR)
    }

    fun putInt(key: String, value: Int) {
        store.putInt(key, value)
    }

    /**
     * Exposes the raw store for operations the wrapper lacks, such as clear.
     */
    fun getStore(): SharedPrefs {
        return store
    }

    fun putBoolean(key: String, value: Boolean) {
        store.putBoolean(key, value)
    }

    fun remove(key: String) {
        store.remove(key)
    }
}
