package app.prefs

interface Translator {
    @Throws(Exception::class)
    fun loadLanguage()
    @Throws(Exception::class)
    suspend fun downloadLanguages()
    @Throws(Exception::class)
    suspend fun checkForUpdates()
    val textDirection: String
    fun translate(key: String): String
    fun setLanguage(hdncaLanguageId: Int)
    fun findKeys(prefix: String): List<String>
}
