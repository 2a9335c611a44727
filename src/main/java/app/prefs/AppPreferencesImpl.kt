/*
 * Keeps app settings, counters and session data as key-value entries in a PreferenceStoreWrapper,
 * behind the SettingsRepository interface. OptionsDTO and OwnUserDTO are turned into JSON strings
 * by the JsonConverter before they are written, and parsed again when read. Session state spans
 * three keys: the own user, the logged-in flag and the JWT. saveSession writes all three together
 * and resetCache clears them together. Unset ints read as 0, and unset booleans read as the
 * default each getter passes.
 */
package app.prefs

import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.OptionsDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.auth.OwnUserDTO

class AppPreferencesImpl(
    private val jsonUtilsKN: JsonConverter
) : SettingsRepository {

    companion object {
        private val TAG = AppPreferencesImpl::class.simpleName
    }

    private val prefs = PreferenceStoreWrapper()

    /**
     * Reading the counter also advances it and stores the result, so every call changes the stored
     * state. For example, unset (0) returns 1, 100000 returns 100001, and 100001 returns 1.
     */
    override fun getStartCount(): Int {
        val count = prefs.getInt("PREFERENCE_COUNTER")

        // Wraps back to 1 once the counter passes 100000
        val next = if (count > 100_000) 1 else count + 1
        prefs.putInt("PREFERENCE_COUNTER", next)
        return next
    }
    /**
     * Reads the key that clearSession increments, so the value rises by one per clearSession call;
     * it is 0 while unset.
     */
    override fun getVersion(): Int {
        return prefs.getInt("PREFERENCE_KEY_ID_NUMBER_OF_TIMES_APP_STARTED")
    }

    /**
     * Writes the key that getAppVersion reads.
     */
    override fun setDatabaseVersion(version: Int) {
        prefs.putInt("PREFERENCE_LOCAL_VERSION", version)
    }

    override fun getAppVersion(): Int {
        return prefs.getInt("PREFERENCE_LOCAL_VERSION")
    }

    /**
     * Not part of the interface; setOptions calls it so that getOptionsLastUpdate matches the
     * stored options.
     */
    fun setOptionsLastUpdate(lastUpdate: Int) {
        prefs.putInt("PREFERENCE_OPTIONS_LAST_UPDATE", lastUpdate)
    }

    override fun getOptionsLastUpdate(): Int {
        return prefs.getInt("PREFERENCE_OPTIONS_LAST_UPDATE")
    }

    override fun setPhraseLastUpdate(phraseLastUpdate: Int) {
        prefs.putInt("PREFERENCE_PHRASE_LAST_UPDATE", phraseLastUpdate)
    }

    override fun getPhraseLastUpdate(): Int {
        return prefs.getInt("PREFERENCE_PHRASE_LAST_UPDATE")
    }

    /**
     * Unlike getOwnUser, this does not check for an unset entry, so the converter receives
     * whatever string the wrapper returns.
     */
    override fun getOptions(): OptionsDTO {
        val encoded = prefs.getString("PREFERENCE_KEY_FORUM_OPTIONS")
        return jsonUtilsKN.parseOptions(encoded)

    }

    /**
     * The timestamp is recorded only after the encoded options are stored.
     */
    override fun setOptions(options: OptionsDTO) {
        val encoded: String = jsonUtilsKN.serializeOptions(options)
        prefs.putString("PREFERENCE_KEY_FORUM_OPTIONS", encoded)
        setOptionsLastUpdate(options.lastUpdate)
    }

    override fun setPushToken(pushToken: String) {
        prefs.putString("PREFERENCE_KEY_ID_FCM_TOKEN", pushToken)
    }

    override fun getPushToken(): String {
        return prefs.getString("PREFERENCE_KEY_ID_FCM_TOKEN")
    }

    override fun setLanguageId(languageId: Int) {
        prefs.putInt("PREFERENCE_KEY_SELECTED_LANGUAGE", languageId)
    }

    override fun getLanguageId(): Int {
        return prefs.getInt("PREFERENCE_KEY_SELECTED_LANGUAGE")
    }

    /**
     * Reads the JWT key, which setJwtToken writes and resetCache removes.
     */
    override fun getLicenseKey(): String {
        return prefs.getString("PREFERENCE_KEY_JWT")
    }

    /**
     * Returns null before any saveSession and after resetCache, because both leave this key empty
     * or absent.
     */
    override fun getOwnUser(): OwnUserDTO? {
        val encoded: String = prefs.getString("PREFERENCE_KEY_OWN_USER")
        return if (encoded.isEmpty()) null else jsonUtilsKN.parseOwnUser(encoded)
    }

    override fun isSessionValid(): Boolean {
        return prefs.getBoolean("PREFERENCE_KEY_USER_LOGGED_IN", false)
    }

    /**
     * Reads the same key that setAdsRefreshRequired writes.
     */
    override fun isPremiumUser(): Boolean {
        return prefs.getBoolean("PREFERENCE_ADS_CONFIG_CHANGED")
    }

    override fun setAdsRefreshRequired(value: Boolean) {
        prefs.putBoolean("PREFERENCE_ADS_CONFIG_CHANGED", value)
    }

    override fun isAnalyticsEnabled(): Boolean {
        return prefs.getBoolean("PREFERENCE_KEY_ANALYTICS_ENABLED", false)
    }

    override fun setAnalyticsEnabled(value: Boolean) {
        prefs.putBoolean("PREFERENCE_KEY_ANALYTICS_ENABLED", value)
    }

    /**
     * isFirstStart reads this key, and true while it is unset.
     */
    override fun setFirstStart(value: Boolean) {
        prefs.putBoolean("PREFERENCE_KEY_APP_FIRST_START", value)
    }

    /**
     * Leaves the user, flag and JWT keys untouched; it only raises the counter read by getVersion,
     * for example from 3 to 4.
     */
    override fun clearSession() {
        val version: Int = getVersion() + 1
        prefs.putInt("PREFERENCE_KEY_ID_NUMBER_OF_TIMES_APP_STARTED", version)
    }

    override fun isCrashlyticsEnabled(): Boolean {
        return prefs.getBoolean("PREFERENCE_KEY_CRASHLYTICS_ENABLED", false)
    }

    override fun setCrashlyticsEnabled(value: Boolean) {
        prefs.putBoolean("PREFERENCE_KEY_CRASHLYTICS_ENABLED", value)
    }

    override fun isCameraDeniedPermanently(): Boolean {
        return prefs.getBoolean("PREFERENCE_KEY_CAMERA_DENIED_PERMANENTLY", false)
    }

    override fun setCameraDeniedPermanently(value: Boolean) {
        prefs.putBoolean("PREFERENCE_KEY_CAMERA_DENIED_PERMANENTLY", value)
    }

    /**
     * Defaults to true, so a fresh install counts as a first start until setFirstStart(false) is
     * called.
     */
    override fun isFirstStart(): Boolean {
        return prefs.getBoolean("PREFERENCE_KEY_APP_FIRST_START", true)
    }

    override fun setAdmobAsked(value: Boolean) {
        prefs.putBoolean("PREFERENCE_ADMOB_ASKED", value)
    }

    override fun isAdmobAsked(): Boolean {
        return prefs.getBoolean("PREFERENCE_ADMOB_ASKED", false)
    }

    // Marking read is done for the signed-in user.
    override fun isMarkReadAllowed(): Boolean {
        // Follows the logged-in flag, so this turns false as soon as resetCache runs.
        return isSessionValid()
    }

    override fun resetCache() {
        prefs.remove("PREFERENCE_KEY_OWN_USER")
        // The flag is written as false rather than removed, so isSessionValid reads false either
        // way.
        prefs.putBoolean("PREFERENCE_KEY_USER_LOGGED_IN", false)
        prefs.remove("PREFERENCE_KEY_JWT")
    }

    /**
     * Afterwards getOwnUser is non-null, isSessionValid is true and getLicenseKey returns
     * jwtToken.
     */
    override fun saveSession(ownUser: OwnUserDTO, jwtToken: String) {
        val encoded: String = jsonUtilsKN.serializeOwnUser(ownUser)
        prefs.putString("PREFERENCE_KEY_OWN_USER", encoded)
        prefs.putBoolean("PREFERENCE_KEY_USER_LOGGED_IN", true)
        setJwtToken(jwtToken)
    }

    override fun setJwtToken(jwtToken: String) {
        prefs.putString("PREFERENCE_KEY_JWT", jwtToken)
    }

    // Clears everything but keeps the stored push token
    override fun clear() {
        // The token has to be read before the store is wiped, because clear removes it too; it is
        // written back only if it was non-empty.
        val token = getPushToken()
        // Goes to the underlying SharedPrefs, since the wrapper has no clear of its own.
        prefs.getStore().clear()
        if (token.isNotEmpty()) {
            setPushToken(token)
        }
    }
}
