/*
 * Fetches options from the API and stores them in the settings repository. Before storing, it
 * compares them with the stored options so that a change in ad settings marks ads for refresh.
 * checkOptionsUpdate compares the server's last-update stamp with the stored one and downloads
 * only when they differ.
 */
package app.prefs

import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.OptionsDTO
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService

class OptionsRepositoryImpl(
    private val rlogKN: Logger,
    private val settingsRepositoryKN: SettingsRepository,
    private val restClientKN: ApiService
) : OptionsRepository {

    /**
     * Returns the incoming options unchanged, and its only effect is raising the ads-refresh flag.
     * It must run before setOptions, while getOptions still holds the old values.
     */
    private fun adjustConfigFlags(incomingOptions: OptionsDTO): OptionsDTO {
        if (this.settingsRepositoryKN.isFirstStart()) {
            this.rlogKN.logMessage("is app first start. AdjustConfigFlags not needed")
            return incomingOptions
        }

        val currentOptions = this.settingsRepositoryKN.getOptions()
        // Premium users never raise the flag. For other users, either a different adsEnabled value
        // or a different publisher id (compared case-sensitively) raises it.
        if (!this.settingsRepositoryKN.isPremiumUser() &&
            (currentOptions.ads.adsEnabled != incomingOptions.ads.adsEnabled ||
                    !currentOptions.ads.admobPublisherId.equals(incomingOptions.ads.admobPublisherId, ignoreCase = false))) {
            this.settingsRepositoryKN.setAdsRefreshRequired(true)
        }

        return incomingOptions
    }

    override suspend fun downloadOptions() {
        this.rlogKN.logMessage("downloading options")
        val options = this.restClientKN.getOptions()
        this.settingsRepositoryKN.setOptions(this.adjustConfigFlags(options))
    }

    override suspend fun checkOptionsUpdate() {
        val latestUpdate = this.restClientKN.getLatestUpdate()
        if (this.settingsRepositoryKN.getOptionsLastUpdate() == latestUpdate.lastUpdate) {
            return
        }

        this.downloadOptions()
    }
}
