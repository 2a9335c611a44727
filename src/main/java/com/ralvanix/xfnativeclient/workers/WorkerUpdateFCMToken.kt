/*
 * Background job that runs FcmTokenUpdaterImpl for the "android" platform. The updater is built
 * once per worker from the inherited network client, API service and API config.
 */
package com.ralvanix.xfnativeclient.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.ralvanix.xfnativeclient.sharedcode.helpers.FcmTokenUpdaterImpl
import com.ralvanix.xfnativeclient.sharedcode.helpers.OperatingSystemTask

class WorkerUpdateFCMToken(context: Context, params: WorkerParameters)
    : BaseWorker(context, params) {

    companion object {
        private val TAG = WorkerUpdateFCMToken::class.java.simpleName
    }

    private val fcmTokenUpdater: OperatingSystemTask =
        FcmTokenUpdaterImpl(networkClient, apiService, apiConfig)

    override suspend fun runJob(): Result {

        var result: Result = Result.failure()

        try {
            fcmTokenUpdater.executeForOperatingSystem("android")

            result = Result.success()
        } catch (e: Exception) {
            logger.logException(TAG, e)
            // Unlike the other two jobs, any exception here asks WorkManager to retry later
            // instead of failing.
            result = Result.retry()
        }

        return result
    }

    override fun setup() {}
}
