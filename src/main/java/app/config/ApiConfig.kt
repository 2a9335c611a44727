package app.config

object ApiConfig {
    val isDebug: Boolean = false

    // The release build's version, as the manifest states it.
    const val versionCode: Int = 1
    const val versionName: String = "1.0"

    /**
     * Setters are private, so only code inside this object can change either URL. The JVM system
     * properties "forum.apiBaseUrl" and "forum.siteUrl", when set, take the place of the given
     * addresses (runs and tests point the app at a local server this way).
     */
    var apiBaseUrl: String = "https://www.forum.example/api/"
        get() = System.getProperty("forum.apiBaseUrl") ?: field
        private set
    var siteUrl: String = "https://www.forum.example"
        get() = System.getProperty("forum.siteUrl") ?: field
        private set
}
