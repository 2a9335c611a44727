package app.config

object ApiConfig {
    val isDebug: Boolean = false

    /**
     * Setters are private, so only code inside this object can change either URL.
     */
    var apiBaseUrl: String = "https://www.forum.example/api/"
        private set
    var siteUrl: String = "https://www.forum.example"
        private set
}
