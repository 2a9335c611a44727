package admob

import app.prefs.AdsRepository
import app.prefs.SettingsRepository

class DefaultAdmobGeneralHelper(
    private val adsRepository: AdsRepository,
    private val settingsRepository: SettingsRepository
) : AdmobGeneralHelper {

    // Ads are on when the options name a publisher id and enable them.
    override fun initialize(): Boolean {
        val ads = settingsRepository.getOptions().ads
        return !ads.admobPublisherId.isNullOrBlank() && ads.adsEnabled
    }
}
