package admob

import forum.model.Ad

/**
 * The app's view of the Mobile Ads SDK setup.
 */
interface AdmobGeneralHelper {
    /** True when the options turn ads on, so the SDK is to be initialized. */
    fun initialize(): Boolean

    /** Banner units for the list row at a position; threadId is the list's ad frequency, 0 for the units' own. */
    fun getAds(appViewNodeInfoId: Int, threadId: Int): List<Ad>

    /** How many thread rows of the forum come between two ads; 0 when none are shown. */
    fun getNativeAdFrequency(nodeId: Int): Int

    fun getTestUnitId(): String
}
