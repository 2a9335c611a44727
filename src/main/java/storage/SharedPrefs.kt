/*
 * Typed reads fall back to the given default, and each write opens its own editor and commits it
 * with apply, which updates memory at once and writes to disk in the background.
 */
package storage

import android.content.SharedPreferences

/**
 * Key-value settings kept in the app's SharedPreferences; each write is applied at once.
 */
class SharedPrefs(private val preferences: SharedPreferences) {
    /**
     * getString can give null for a stored null; the elvis turns that into the default as well.
     */
    fun getString(key: String, defaultValue: String): String = preferences.getString(key, defaultValue) ?: defaultValue
    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)
    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()
    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()
    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
    fun remove(key: String) = preferences.edit().remove(key).apply()
    fun clear() = preferences.edit().clear().apply()
}
