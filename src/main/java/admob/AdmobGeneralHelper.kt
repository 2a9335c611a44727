package admob

/**
 * The app's view of the Mobile Ads SDK setup.
 */
interface AdmobGeneralHelper {
    /** True when the options turn ads on, so the SDK is to be initialized. */
    fun initialize(): Boolean
}
