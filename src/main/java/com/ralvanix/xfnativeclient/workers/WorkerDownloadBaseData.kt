/*
 * Worker whose job body only sets a success result, so BaseWorker logs a success event for it.
 */
package com.ralvanix.xfnativeclient.workers

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

class WorkerDownloadBaseData(context: Context, params: WorkerParameters) :
    BaseWorker(context, params) {

    companion object {
        private val TAG = WorkerDownloadBaseData::class.java.simpleName
    }

    override fun setup() {
    }



    /**
     * The try body only assigns success, so neither the retry default nor the catch branch is
     * reached and the returned result is success.
     */
    override suspend fun runJob(): ListenableWorker.Result {
        var result = ListenableWorker.Result.retry()
        try {

            result = ListenableWorker.Result.success()

        } catch (ex: Exception) {
            logger.logException(TAG, ex)
        }

        logger.logWithTag(TAG, "Job Finished with result $result")
        return result
    }

}
