/*
 * Downloads ads through the REST client, maps each DTO to an Ad entity and replaces the cached ads
 * table with the result. getAds only reads that cache, so it returns whatever the last completed
 * refresh stored.
 */
package app.prefs

import app.cache.ForumCacheRepository
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.model.mappers.MapperAd
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import forum.model.Ad

class AdsRepositoryImpl(
    private val database: ForumCacheRepository,
    private val rlogKN: Logger,
    private val restClientKN: ApiService
) : AdsRepository {

    private fun saveAds(ads: List<Ad>) {
        // Clearing first makes the save a full replacement, so an empty download leaves the table
        // empty; a failing download throws before reaching here and keeps the old ads.
        database.clearAdsTable()
        database.saveAds(ads)
    }

    override fun getAds(): List<Ad> {
        return database.getAds()
    }

    override suspend fun refreshAds() {
        this.rlogKN.logMessage("downloading ads")
        val ads = ArrayList<Ad>()
        val adMapper = MapperAd()
        val adsDTO = this.restClientKN.getAds()
        for (adDto in adsDTO.ads) {
            val adToSave = adMapper.toEntity(adDto)
            ads.add(adToSave)
        }
        saveAds(ads)
    }
}
