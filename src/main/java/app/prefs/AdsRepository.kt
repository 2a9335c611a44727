/*
 * Contract for refreshing the stored ads and reading them back.
 */
package app.prefs

import forum.model.Ad

interface AdsRepository {
    suspend fun refreshAds()
    fun getAds(): List<Ad>
}
