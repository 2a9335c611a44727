/*
 * Contract for persistent app settings. It covers first start and the start count, session data
 * with its JWT token, license and premium status, and consent flags for analytics, crash reporting
 * and AdMob. It also holds the language choice, last-update stamps for phrases and options, the
 * options object itself and version numbers.
 */
package app.prefs

import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.OptionsDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.auth.OwnUserDTO

interface SettingsRepository {
    fun isFirstStart(): Boolean
    fun isCameraDeniedPermanently(): Boolean
    fun saveSession(ownUser: OwnUserDTO, jwtToken: String)
    fun clearSession()
    fun getOwnUser(): OwnUserDTO?
    fun setAdmobAsked(value: Boolean)
    fun isPremiumUser(): Boolean
    fun getLicenseKey(): String
    fun setCameraDeniedPermanently(value: Boolean)
    fun getPhraseLastUpdate(): Int
    fun setPhraseLastUpdate(phraseLastUpdate: Int)
    fun getLanguageId(): Int
    fun setLanguageId(languageId: Int)
    fun getStartCount(): Int
    /**
     * OptionsRepositoryImpl compares this with the server's stamp, and any mismatch triggers a
     * full options download.
     */
    fun getOptionsLastUpdate(): Int
    fun setAnalyticsEnabled(value: Boolean)
    fun setPushToken(token: String)
    fun isAnalyticsEnabled(): Boolean
    fun isCrashlyticsEnabled(): Boolean
    fun setCrashlyticsEnabled(value: Boolean)
    fun getAppVersion(): Int
    fun getVersion(): Int
    fun getOptions(): OptionsDTO
    fun setOptions(options: OptionsDTO)
    fun clear()
    fun setAdsRefreshRequired(value: Boolean)
    fun setJwtToken(jwtToken: String)
    fun getPushToken(): String
    fun isAdmobAsked(): Boolean
    fun isSessionValid(): Boolean
    fun isMarkReadAllowed(): Boolean
    fun setDatabaseVersion(version: Int)
    fun setFirstStart(value: Boolean)
    fun resetCache()
}
