package globals

/**
 * The build's settings, shared by the Dagger graph and by the workers (which rebuild it from their
 * input data through ApiConfigBuilder).
 */
interface GlobalVariables {
    val baseUrlHtml: String
    val baseUrlApi: String
    val removeBrand: Boolean
    val isDebug: Boolean
    val folderCompressedImages: String
    val folderPushNotificationImages: String
    val folderAvatars: String
    val folderVideos: String
    val userAgent: String

    fun getCurrentVersion(): Int

    // One database file per app version, so DefaultFileStorage.deleteOldDatabases can drop the
    // files of earlier versions.
    fun databaseName(): String = "database_v${getCurrentVersion()}.db"

    // Rows per page of the cached lists.
    fun pageSize(): Int = 20

    // Directory name the image picker stores camera shots under.
    fun imageDirectory(): String

    // Debug builds show ids next to titles, use the ad network's test units and insist on a push
    // token; release builds do none of these.
    fun shouldShowId(): Boolean = isDebug
    fun isTestMode(): Boolean = isDebug
    fun isFcmTokenOptional(): Boolean = !isDebug
}
