/*
 * Background job that preloads images into Glide's cache for the posts listed in its input data.
 * For each post id, it fetches the post view from the repository under the given node id. It then
 * extracts an image source from the post's rendered message with SliceUtilsImpl, built on the HTML
 * base URL. Posts without an image source are skipped.
 */
package com.ralvanix.xfnativeclient.workers

import android.content.Context
import androidx.work.WorkerParameters
import app.content.SliceUtilsImpl
import com.bumptech.glide.Glide

class WorkerWarmUpGlideCache(context: Context, params: WorkerParameters) :
    BaseWorker(context, params) {

    companion object {
        private val TAG = WorkerWarmUpGlideCache::class.java.simpleName
    }

    override suspend fun runJob(): Result {

        var result: Result = Result.failure()

        try {
            val sliceUtils = SliceUtilsImpl(apiConfig.baseUrlHtml)

            // -10 marks a missing node id in the input data
            val appViewNodeId = inputData.getInt("appViewNodeId", -10)

            // A missing node id or a missing post id array still ends in success, with nothing
            // preloaded.
            if (appViewNodeId != -10) {
                var image: String

                val postIds = inputData.getIntArray("postsIds")

                if (postIds != null) {
                    for (postId in postIds) {
                        image = sliceUtils.extractImageSrc(
                            repository.getPostView(
                                appViewNodeId, postId
                            ).messageRendered
                        ) ?: continue
                        Glide.with(context).load(image).preload()
                    }
                }
            }

            result = Result.success()
        } catch (e: Exception) {
            logger.logException(TAG, e)
        }

        logger.logWithTag(TAG, "Job Finished with result $result")

        return result
    }

    override fun setup() {}
}
