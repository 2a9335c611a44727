package admob

import forum.model.Ad

/**
 * The app's view of the Mobile Ads SDK setup.
 */
interface AdmobGeneralHelper {
    /** True when the options turn ads on, so the SDK is to be initialized. */
    fun initialize(): Boolean

    /** Banner units for a forum's thread list (threadId 0) or for a thread's posts. */
    fun getAds(appViewNodeInfoId: Int, threadId: Int): List<Ad>

    /** How many thread rows of the forum come between two ads; 0 when none are shown. */
    fun getNativeAdFrequency(nodeId: Int): Int

    fun getTestUnitId(): String
}
