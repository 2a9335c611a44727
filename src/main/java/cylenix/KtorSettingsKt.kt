/*
 * Reads an integer io.ktor.utils.io system property, falling back to the default.
 */
package cylenix

internal inline fun getIntProperty(name: String, default: Int): Int {
    val property = try {
        System.getProperty("io.ktor.utils.io.${name}")
    } catch (_: SecurityException) {
        null
    }

    // Absent, non-numeric or security-blocked properties all return the default.
    return property?.toIntOrNull() ?: default
}
