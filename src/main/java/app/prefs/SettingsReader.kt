/*
 * Reads a boolean setting by key, with a fallback value that defaults to false.
 */
package app.prefs

interface SettingsReader {
    fun getBoolean(key: String, deflt: Boolean = false): Boolean
}
