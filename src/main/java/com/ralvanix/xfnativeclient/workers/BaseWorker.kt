/*
 * Gives each background job a shared set of dependencies built from the job's WorkManager input
 * data: config first, then storage, HTTP and API clients, the cache repository, analytics and a
 * push-notification sync task. Fields initialize top to bottom, so each may use only those above
 * it. Subclasses supply setup() and runJob(), and doWork() runs the job and logs its outcome as an
 * analytics event.
 */
package com.ralvanix.xfnativeclient.workers

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.helpers.NotificationHelper
import com.ralvanix.xfnativeclient.sharedcode.helpers.AnalyticsTracker
import com.ralvanix.xfnativeclient.sharedcode.helpers.AppPackageInfo
import com.ralvanix.xfnativeclient.sharedcode.helpers.DebugLogger
import com.ralvanix.xfnativeclient.sharedcode.helpers.DefaultFileStorage
import com.ralvanix.xfnativeclient.sharedcode.helpers.DtoJsonCodec
import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage
import com.ralvanix.xfnativeclient.sharedcode.helpers.FirebaseCrashLogger
import com.ralvanix.xfnativeclient.sharedcode.helpers.PushNotificationSyncWorker
import com.ralvanix.xfnativeclient.sharedcode.helpers.SuspendableTask
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService2
import com.ralvanix.xfnativeclient.sharedcode.rest.CustomHttpClient

import globals.ApiConfigBuilder
import globals.GlobalVariables

import app.cache.DatabaseHelper
import app.cache.ForumCacheRepository
import app.prefs.AppPreferencesImpl
import app.prefs.PushNotificationRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseWorker(protected val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * Declared first because later fields read it; inputData is already readable because the
     * CoroutineWorker constructor has run.
     */
    protected val apiConfig: GlobalVariables = buildApiConfig()
    private val sessionStore = DtoJsonCodec()
    /**
     * This one preferences instance is shared by the HTTP client, repository, analytics, sync
     * repository and notification helper.
     */
    protected val networkClient = AppPreferencesImpl(sessionStore)
    private val deviceInfo = FirebaseCrashLogger()
    private val connectivityHelper = AppPackageInfo(context)
    protected val logger = DebugLogger(apiConfig.isDebug, deviceInfo)
    private val restClient = CustomHttpClient(logger, sessionStore, apiConfig, networkClient)
    protected val apiService = ApiService2(apiConfig, restClient, connectivityHelper)
    private val databaseHelper = DatabaseHelper(context)
    protected val repository: ForumCacheRepository = ForumCacheRepository(databaseHelper, apiConfig, networkClient, logger)
    protected val analytics = AnalyticsTracker(context, networkClient)
    private val localPrefs = DefaultFileStorage(context)
    protected val settings: FileStorage = DefaultFileStorage(context)

    private fun buildApiConfig(): GlobalVariables {
        // 1. Required strings; a missing key throws.
        val baseUrlApi = inputData.getString("BASE_URL_API")!!
        val baseUrlHtml = inputData.getString("BASE_URL_HTML")!!

        // 2. Booleans (Primitives)
        // Always safe with default values.
        val removeBrand = inputData.getBoolean("REMOVE_BRAND", false)
        val debugMode = inputData.getBoolean("DEBUG_MODE", false)

        // 3. Required folder names
        val folderCompressedImages = inputData.getString("FOLDER_COMPRESSED_IMAGES")!!
        val folderPushNotificationImages = inputData.getString("FOLDER_PUSH_NOTIFICATION_IMAGES")!!
        val folderAvatars = inputData.getString("FOLDER_AVATARS")!!
        val folderVideos = inputData.getString("FOLDER_VIDEOS")!!

        // 4. Construct and Return GlobalVariables
        val conf = ApiConfigBuilder()
        conf.configure(
            baseUrlHtml,
            baseUrlApi,
            removeBrand,
            debugMode,
            folderCompressedImages,
            folderPushNotificationImages,
            folderAvatars,
            folderVideos
        )
        return conf
    }


    abstract fun setup()
    protected val jobScheduler: SuspendableTask

    /**
     * Declared above init so both are initialized by the time init builds jobScheduler from them.
     */
    private val syncJob = PushNotificationRepository(networkClient, repository, apiService, logger, localPrefs, apiConfig)
    private val pushNotifications = NotificationHelper(App.instance, networkClient, logger, settings)

    /**
     * jobScheduler is assigned before setup() so overrides can use it; setup() runs inside
     * BaseWorker's constructor, before any subclass property initializers, so it must not rely on
     * subclass fields.
     */
    init {
        jobScheduler = PushNotificationSyncWorker(syncJob, repository, apiService, pushNotifications, settings)
        setup()
        // javaClass is the runtime subclass, so this logs, for example,
        // WorkerDownloadBaseData_started.
        analytics.logEvent("${javaClass.simpleName}_started")
    }

    abstract suspend fun runJob(): ListenableWorker.Result

    /**
     * runJob runs on Dispatchers.IO; an exception thrown from it escapes doWork before any
     * completion event is logged.
     */
    override suspend fun doWork(): ListenableWorker.Result = withContext(Dispatchers.IO) {
        // 1. Run the subclass logic
        val className = this@BaseWorker.javaClass.simpleName
        val result = runJob()

        // 2. Map the completion state to an event suffix
        val status = when (result) {
            ListenableWorker.Result.success() -> "_success"
            ListenableWorker.Result.failure() -> "_failure"
            ListenableWorker.Result.retry() -> "_retry"
            else -> "_unknown"
        }

        // Log the final state of the job
        analytics.logEvent("${className}_$status")

        result
    }


}
