package com.ralvanix.xfnativeclient.helpers

import android.Manifest
import android.content.Intent
import com.esafirm.imagepicker.features.t_2
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseActivity
import com.ralvanix.xfnativeclient.sharedcode.model.media.CustomSelectedMedia
import com.ralvanix.xfnativeclient.view.activities.permissions.CameraAndStorageDeniedActivity
import com.ralvanix.xfnativeclient.view.activities.permissions.CameraAndStoragePermissionActivity
import globals.GlobalVariables
import app.prefs.SettingsRepository
import pub.devrel.easypermissions.c_2
import x2.b_2

/**
 * Opens the picker when both permissions are granted, otherwise routes to a permission screen.
 */
class ChooseMediaHelper constructor(
    private val settingsRepository: SettingsRepository,
    private val app: App,
    private val globalVariablesKN: GlobalVariables
) : MediaPickerHandler {

    companion object {
        private val TAG = ChooseMediaHelper::class.java.simpleName
    }


    override fun showSelectedMedia(activity: BaseActivity, selectedMedia: ArrayList<CustomSelectedMedia>) {
        if (c_2.a(
                activity,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // Reset on each granted check; while it stays false, a denial opens
            // CameraAndStoragePermissionActivity rather than the denied screen.
            settingsRepository.setDownloadComplete(false)

            val options = settingsRepository.getOptions()

            // Presized to the input count, since exactly one b_2 is added per selected item.
            val allSelectedMedia: MutableList<b_2> = ArrayList(selectedMedia.size)

            // Copies id, name and pathOriginal into b_2 so earlier picks are handed to k().
            for (media in selectedMedia) {
                allSelectedMedia.add(b_2(media.id, media.name, media.pathOriginal))
            }

            com.esafirm.imagepicker.features.a_2.a(activity)
                .l(t_2.CAMERA_ONLY)
                .c(
                    false
                )
                // opaque black
                .p(-16777216)
                .g(options.attachments.allowVideoUpload)
                .j()
                .i(options.attachments.attachmentMaxPerMessage)
                .n(true)
                .k(allSelectedMedia)
                .b(globalVariablesKN.imageDirectory())
                .o()

        } else if (!c_2.a(
                activity,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // Request codes 112 and 111 let onActivityResult tell the two screens apart.
            if (settingsRepository.isDownloadComplete()) {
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
        onImageSelectedCallback: (List<b_2>) -> Unit,
        onImageSelectError: (Throwable) -> Unit
    ) {
        // Results that m() rejects are dropped without calling either callback.
        if (com.esafirm.imagepicker.features.a_2.m(requestCode, resultCode, data)) {
            val images: List<b_2> = com.esafirm.imagepicker.features.a_2.e(data)

            onImageSelectedCallback(images)
        }
    }
}
