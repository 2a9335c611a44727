package admob

import app.prefs.AdsRepository
import app.prefs.SettingsRepository
import forum.model.Ad

class DefaultAdmobGeneralHelper(
    private val adsRepository: AdsRepository,
    private val settingsRepository: SettingsRepository
) : AdmobGeneralHelper {

    // Ads are on when the options name a publisher id and enable them.
    private fun adsOn(): Boolean {
        val ads = settingsRepository.getOptions().ads
        return !ads.admobPublisherId.isNullOrBlank() && ads.adsEnabled
    }

    // True sends ShowPrivacyConsent, on which SplashActivity initialises the Mobile Ads SDK.
    override fun initialize(): Boolean = adsOn()

    // The cached ads for Android at one place of the app (thread list or post list).
    private fun adsAt(positionName: String): List<Ad> =
        if (!adsOn()) emptyList()
        else adsRepository.getAds().filter { it.active && it.os == "android" && it.positionName == positionName }

    // Rows hand their position and their list's ad frequency (0: each unit's own repeat_each); a
    // unit shows after every that many rows.
    override fun getAds(appViewNodeInfoId: Int, threadId: Int): List<Ad> =
        adsAt(THREAD_LIST).filter { ad ->
            val every = if (threadId > 0) threadId else ad.repeatEach
            every > 0 && (appViewNodeInfoId + 1) % every == 0
        }

    override fun getNativeAdFrequency(nodeId: Int): Int = adsAt(THREAD_LIST).firstOrNull()?.repeatEach ?: 0

    override fun getTestUnitId(): String = TEST_BANNER_UNIT_ID

    companion object {
        const val THREAD_LIST = "thread_list"
        // Google's published sample banner unit, which always serves test ads.
        const val TEST_BANNER_UNIT_ID = "ca-app-pub-3940256099942544/6300978111"

        // What list rows without a frequency of their own hand to bindAds as its thread id.
        fun adsConfig(): Int = 0
    }
}
