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

    override fun getAds(appViewNodeInfoId: Int, threadId: Int): List<Ad> =
        adsAt(if (threadId == 0) THREAD_LIST else POST_LIST)

    override fun getNativeAdFrequency(nodeId: Int): Int = adsAt(THREAD_LIST).firstOrNull()?.repeatEach ?: 0

    override fun getTestUnitId(): String = TEST_BANNER_UNIT_ID

    companion object {
        const val THREAD_LIST = "thread_list"
        const val POST_LIST = "post_list"
        // Google's published sample banner unit, which always serves test ads.
        const val TEST_BANNER_UNIT_ID = "ca-app-pub-3940256099942544/6300978111"

        // What list rows hand to bindAds as its thread id: 0, the list placement (THREAD_LIST).
        fun adsConfig(): Int = 0
    }
}
