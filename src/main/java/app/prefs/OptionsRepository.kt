/*
 * Contract for downloading remote options and checking whether they changed.
 */
package app.prefs

interface OptionsRepository {
    @Throws(Exception::class)
    suspend fun downloadOptions()
    @Throws(Exception::class)
    suspend fun checkOptionsUpdate()
}
