/*
 * Registers the signed-in user's stored push token and the given operating system name with the
 * backend, but only when a session is valid.
 */
package com.ralvanix.xfnativeclient.sharedcode.helpers

import globals.GlobalVariables
import app.prefs.SettingsRepository
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService

class FcmTokenUpdaterImpl(
    private val settingsRepository: SettingsRepository,
    private val restClient: ApiService,
    private val globalVariables: GlobalVariables
) : OperatingSystemTask {

    override suspend fun executeForOperatingSystem(operatingSystem: String) {
        // An invalid session ends the call silently, with no exception.
        if (!settingsRepository.isSessionValid()) return
        val fcmToken = settingsRepository.getPushToken()
        val ownUser = settingsRepository.getOwnUser()
        // Null and empty tokens are treated alike. When the token is optional, the method returns
        // before the user is checked, so a missing user then raises nothing.
        if (fcmToken.isNullOrEmpty()) {
            // A missing token is only an error when it is not tolerated
            if (!globalVariables.isFcmTokenOptional()) {
                throw Exception("Unexpected Error: fcm token is null or empty in " +
                        "updateFCMTokenInBackend")
            }
            return
        }
        ownUser ?: throw Exception("Unexpected Error: ownuser is null in " +
                "updateFCMTokenInBackend")

        restClient.registerDevice(ownUser.userId, fcmToken, operatingSystem)
    }
}
