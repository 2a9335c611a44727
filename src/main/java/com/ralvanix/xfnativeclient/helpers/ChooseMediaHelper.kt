/*
 * Opens a multi-select image and camera picker when both camera and storage permissions are held,
 * and otherwise sends the user to a permission screen. When permissions are granted,
 * showSelectedMedia reads the attachment options from settingsRepository to set the selection
 * limit and whether video is allowed, and passes along the media picked earlier. Once the picker
 * finishes, the activity's result handling must call handleImagePickResult, which reads the chosen
 * images out of the result Intent.
 */
package com.ralvanix.xfnativeclient.helpers

import android.Manifest
import android.content.Intent
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ReturnMode
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseActivity
import com.ralvanix.xfnativeclient.sharedcode.model.media.CustomSelectedMedia
import com.ralvanix.xfnativeclient.view.activities.permissions.CameraAndStorageDeniedActivity
import com.ralvanix.xfnativeclient.view.activities.permissions.CameraAndStoragePermissionActivity
import globals.GlobalVariables
import app.prefs.SettingsRepository
import pub.devrel.easypermissions.EasyPermissions
import com.esafirm.imagepicker.model.Image

class ChooseMediaHelper constructor(
    private val settingsRepository: SettingsRepository,
    private val app: App,
    private val globalVariablesKN: GlobalVariables
) : MediaPickerHandler {

    companion object {
        private val TAG = ChooseMediaHelper::class.java.simpleName
    }


    /**
     * Camera and storage are checked together, so missing either one launches a permission
     * activity instead of the picker.
     */
    override fun showSelectedMedia(activity: BaseActivity, selectedMedia: ArrayList<CustomSelectedMedia>) {
        if (EasyPermissions.hasPermissions(
                activity,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // Clears the stored permanently-denied flag once both permissions are held, so a later
            // loss of permission leads to the request screen rather than the denied screen.
            settingsRepository.setCameraDeniedPermanently(false)

            // These options supply both the video switch and the per-message attachment limit used
            // below.
            val options = settingsRepository.getOptions()

            // Presized to the input count, since exactly one Image is added per selected item.
            val allSelectedMedia: MutableList<Image> = ArrayList(selectedMedia.size)

            // Copies id, name and pathOriginal into Image so earlier picks are handed to origin().
            for (media in selectedMedia) {
                allSelectedMedia.add(Image(media.id, media.name, media.pathOriginal))
            }

            // The picker's result comes back through the activity's result callback, which is
            // where handleImagePickResult is meant to be called.
            ImagePicker.create(activity)
                .returnMode(ReturnMode.CAMERA_ONLY)
                .folderMode(
                    false
                )
                // opaque black
                .toolbarArrowColor(-16777216)
                .includeVideo(options.attachments.allowVideoUpload)
                .multi()
                .limit(options.attachments.attachmentMaxPerMessage)
                .showCamera(true)
                .origin(allSelectedMedia)
                .imageDirectory(globalVariablesKN.imageDirectory())
                .start()

        } else if (!EasyPermissions.hasPermissions(
                activity,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // The stored flag picks the screen, and the distinct request codes (112 for the denied
            // screen, 111 for the request screen) let the activity tell their results apart.
            if (settingsRepository.isCameraDeniedPermanently()) {
                activity.startActivityForResult(
                    Intent(
                        activity,
                        CameraAndStorageDeniedActivity::class.java
                    ),
                    112
                )
            } else {
                activity.startActivityForResult(
                    Intent(
                        activity,
                        CameraAndStoragePermissionActivity::class.java
                    ),
                    111
                )
            }
        }
    }


    override fun handleImagePickResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        onImageSelectedCallback: (List<Image>) -> Unit,
        onImageSelectError: (Throwable) -> Unit
    ) {
        // Results that shouldHandle rejects are dropped without calling either callback.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            // Reads the selection back out of the result Intent.
            val images: List<Image> = ImagePicker.getImages(data)

            onImageSelectedCallback(images)
        }
    }
}
