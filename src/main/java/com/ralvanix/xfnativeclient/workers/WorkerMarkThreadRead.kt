/*
 * Background job that asks the server to mark one thread read, then stores the current time in
 * seconds as the local thread's read date when the server reports success.
 */
package com.ralvanix.xfnativeclient.workers

import android.content.Context
import androidx.work.WorkerParameters

class WorkerMarkThreadRead(context: Context, params: WorkerParameters) : BaseWorker(context, params) {

    companion object {
        private val TAG = WorkerMarkThreadRead::class.java.simpleName
    }

    override suspend fun runJob(): Result {

        var result: Result = Result.failure()

        // -10 marks a missing thread id in the input data
        val threadId = inputData.getInt("threadId", -10)

        // With no id there is nothing to mark, so the job reports success rather than failing.
        if (threadId == -10) {
            result = Result.success()
        } else {
            try {
                val response = apiService.markThreadRead(threadId)

                if (response.success) {
                    repository.updateThreadReadDate(threadId, System.currentTimeMillis() / 1000)
                }

                // Reached even when the server declines. Only an exception leaves the failure
                // result, and it is not retried.
                result = Result.success()
            } catch (e: Exception) {
                logger.logException(TAG, e)
            }
        }

        logger.logWithTag(TAG, "Job Finished with result $result")

        return result
    }

    override fun setup() {}
}
