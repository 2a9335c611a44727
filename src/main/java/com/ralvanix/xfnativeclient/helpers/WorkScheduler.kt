/*
 * Schedules background jobs with WorkManager in response to refresh, thread selection and
 * dismissal events. Every request carries the same base inputs built from GlobalVariables, and
 * job-specific keys can be added before the request is built. Unique work names and existing-work
 * policies decide what repeated calls do: the daily data download keeps its existing schedule,
 * while the per-thread and notification jobs replace any pending copy.
 */
package com.ralvanix.xfnativeclient.helpers

import globals.GlobalVariables
import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.prefs.SettingsRepository
import com.ralvanix.xfnativeclient.workers.WorkerDisplayPushNotifications
import com.ralvanix.xfnativeclient.workers.WorkerDownloadBaseData
import com.ralvanix.xfnativeclient.workers.WorkerMarkThreadRead
import com.ralvanix.xfnativeclient.workers.WorkerWarmUpGlideCache
import forum.model.ThreadView
import java.util.concurrent.TimeUnit

class WorkScheduler(
        private val context: Context,
        private val globalVariables: GlobalVariables,
        private val settingsHelper: SettingsRepository
) : ThreadActionListener {

    /**
     * Returns the builder unbuilt so callers can append job-specific keys; each call starts a
     * fresh builder, so keys added for one request never appear in another.
     */
    private fun buildInputData(): Data.Builder {
        return Data.Builder()
                .putString("BASE_URL_HTML", globalVariables.baseUrlHtml)
                .putString("BASE_URL_API", globalVariables.baseUrlApi)
                .putBoolean("REMOVE_BRAND", globalVariables.removeBrand)
                .putBoolean("DEBUG_MODE", globalVariables.isDebug)
                .putString("FOLDER_COMPRESSED_IMAGES", globalVariables.folderCompressedImages)
                .putString("FOLDER_PUSH_NOTIFICATION_IMAGES", globalVariables.folderPushNotificationImages)
                .putString("FOLDER_AVATARS", globalVariables.folderAvatars)
                .putString("FOLDER_VIDEOS", globalVariables.folderVideos)
    }

    override fun onRefresh() {
        val uniqueName = WorkerDownloadBaseData::class.java.simpleName
        val inputData = buildInputData()
        val constraintsBuilder = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.UNMETERED)
                .setRequiresBatteryNotLow(true)
                .setRequiresCharging(true)
        val workRequestBuilder = PeriodicWorkRequest.Builder(WorkerDownloadBaseData::class.java, 24, TimeUnit.HOURS)
                .addTag(uniqueName)
                .setInputData(inputData.build())
                .setConstraints(constraintsBuilder.build())
                .setInitialDelay(1, TimeUnit.MINUTES)
                .build()
        val workManager = WorkManager.getInstance(context)
        // KEEP leaves an already enqueued schedule untouched, so calling onRefresh repeatedly
        // neither duplicates the job nor pushes back its next run.
        workManager.enqueueUniquePeriodicWork(uniqueName, ExistingPeriodicWorkPolicy.KEEP, workRequestBuilder)
    }

    override fun onThreadSelected(thread: ThreadView) {
        // The thread id in the name gives each thread its own unique work, so thread 42 maps to
        // WorkerMarkThreadRead_threadId=42 and selecting it again replaces only that thread's
        // pending request.
        val uniqueName = WorkerMarkThreadRead::class.java.simpleName + "_threadId=" + thread.threadId
        var inputData = buildInputData().putInt("threadId", thread.threadId)
        val constraintsBuilder = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
        val workRequestBuilder = OneTimeWorkRequest.Builder(WorkerMarkThreadRead::class.java)
                .addTag(uniqueName)
                .setInputData(inputData.build())
                .setConstraints(constraintsBuilder.build())
                .build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueueUniqueWork(uniqueName, ExistingWorkPolicy.REPLACE, workRequestBuilder)
        // The images of the thread's first post, cached with its thread list, are preloaded too.
        val warmUpName = WorkerWarmUpGlideCache::class.java.simpleName
        // Unlike the mark-read job, this job has one name shared by all threads and no network
        // constraint, so under REPLACE, selecting another thread cancels a warm-up that is still
        // queued or running for the previous thread.
        val warmUpRequest = OneTimeWorkRequest.Builder(WorkerWarmUpGlideCache::class.java)
                .addTag(warmUpName)
                .setInputData(buildInputData().putInt("appViewNodeId", thread.appViewNodeId)
                        .putIntArray("postsIds", intArrayOf(thread.firstPostId)).build())
                .build()
        workManager.enqueueUniqueWork(warmUpName, ExistingWorkPolicy.REPLACE, warmUpRequest)
    }

    override fun onDismiss() {
        val uniqueName = WorkerDisplayPushNotifications::class.java.simpleName
        val inputData = buildInputData()
        val constraintsBuilder = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
        val workRequestBuilder = OneTimeWorkRequest.Builder(WorkerDisplayPushNotifications::class.java)
                .addTag(uniqueName)
                .setInputData(inputData.build())
                .setInitialDelay(5, TimeUnit.SECONDS)
                .setConstraints(constraintsBuilder.build())
                .build()
        val workManager = WorkManager.getInstance(context)
        // With REPLACE, each call cancels the pending request and restarts the five-second delay,
        // so several dismissals in quick succession lead to a single run after the last one.
        workManager.enqueueUniqueWork(uniqueName, ExistingWorkPolicy.REPLACE, workRequestBuilder)
    }

}
