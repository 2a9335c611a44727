/*
 * Declares a suspending transform of one selected media item, possibly yielding null.
 */
package com.ralvanix.xfnativeclient.helpers

import com.ralvanix.xfnativeclient.sharedcode.model.media.CustomSelectedMedia

interface MediaProcessor {
    suspend fun processMedia(media: CustomSelectedMedia): CustomSelectedMedia?
}
