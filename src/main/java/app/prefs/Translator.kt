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
    fun findPhrases(prefix: String): List<String>

    // The names callers also use for translate, and the phrases of every key with the prefix
    // (findPhrases gives the phrase texts).
    fun getString(key: String): String = translate(key)
    fun getPhrase(key: String): String = translate(key)
    fun getStringList(prefix: String): List<String> = findPhrases(prefix)
}
