/*
 * Declares how selected media are shown in an activity and how a picker's activity result becomes
 * either a list of Image objects or an error, each delivered through a callback rather than
 * returned.
 */
package com.ralvanix.xfnativeclient.helpers

import android.content.Intent
import com.ralvanix.xfnativeclient.base.BaseActivity
import com.ralvanix.xfnativeclient.sharedcode.model.media.CustomSelectedMedia
import com.esafirm.imagepicker.model.Image

interface MediaPickerHandler {
    fun showSelectedMedia(activity: BaseActivity,
                          selectedMedia: ArrayList<CustomSelectedMedia>)

    fun handleImagePickResult(requestCode: Int,
                              resultCode: Int,
                              data: Intent?,
                              onImageSelectedCallback: (List<Image>) -> Unit,
                              onImageSelectError: (Throwable) -> Unit)
}
