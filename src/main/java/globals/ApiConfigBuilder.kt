/*
 * Holds the settings as mutable properties that configure() sets all at once. Until it runs,
 * reading any of the six lateinit strings throws UninitializedPropertyAccessException, while
 * removeBrand and isDebug read false. The version number and the user agent are read from
 * ApiConfig and Build on every call rather than stored.
 */
package globals

import android.os.Build
import app.config.ApiConfig

/**
 * GlobalVariables filled in by configure(); the version comes from ApiConfig.
 */
class ApiConfigBuilder : GlobalVariables {
    override lateinit var baseUrlHtml: String
    override lateinit var baseUrlApi: String
    override var removeBrand: Boolean = false
    override var isDebug: Boolean = false
    override lateinit var folderCompressedImages: String
    override lateinit var folderPushNotificationImages: String
    override lateinit var folderAvatars: String
    override lateinit var folderVideos: String

    fun configure(
        baseUrlHtml: String,
        baseUrlApi: String,
        removeBrand: Boolean,
        debugMode: Boolean,
        folderCompressedImages: String,
        folderPushNotificationImages: String,
        folderAvatars: String,
        folderVideos: String
    ) {
        this.baseUrlHtml = baseUrlHtml
        this.baseUrlApi = baseUrlApi
        this.removeBrand = removeBrand
        this.isDebug = debugMode
        this.folderCompressedImages = folderCompressedImages
        this.folderPushNotificationImages = folderPushNotificationImages
        this.folderAvatars = folderAvatars
        this.folderVideos = folderVideos
    }

    override fun getCurrentVersion(): Int = ApiConfig.versionCode

    // The image picker's own default directory name.
    override fun imageDirectory(): String = "Camera"

    /**
     * Rebuilt on each read. For example, versionName 2.3 on Android 13 gives "ForumClient/2.3
     * (Android 13)".
     */
    override val userAgent: String
        get() = "ForumClient/${ApiConfig.versionName} (Android ${Build.VERSION.RELEASE})"
}
