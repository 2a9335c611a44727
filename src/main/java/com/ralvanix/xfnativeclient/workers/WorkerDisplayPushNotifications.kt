/*
 * Runs the shared push-notification sync task and reports success, or retry when the task throws.
 */
package com.ralvanix.xfnativeclient.workers

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.helpers.NotificationHelper

class WorkerDisplayPushNotifications(context: Context, params: WorkerParameters) :
    BaseWorker(context, params) {

    companion object {
        private val TAG = WorkerDisplayPushNotifications::class.java.simpleName
    }

    override fun setup() {
    }

    private val pushNotifications2 = NotificationHelper(App.instance, networkClient, logger, settings)

    /**
     * retry is the default and success is set only after executeSuspending returns, so any
     * Exception is logged and WorkManager is asked to retry.
     */
    override suspend fun runJob(): ListenableWorker.Result {
        var result = ListenableWorker.Result.retry()
        try {

            jobScheduler.executeSuspending()
            result = ListenableWorker.Result.success()

        } catch (ex: Exception) {
            logger.logException(TAG, ex)
        }

        // Logs the Result's string form whichever branch ran.
        logger.logWithTag(TAG, "Job Finished with result $result")
        return result
    }

}
