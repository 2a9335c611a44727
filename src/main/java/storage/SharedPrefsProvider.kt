package storage

import android.content.Context

/**
 * Hands out the app's settings store; the application registers its context in onCreate.
 */
object SharedPrefsProvider {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun get(): SharedPrefs =
        SharedPrefs(context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE))
}
