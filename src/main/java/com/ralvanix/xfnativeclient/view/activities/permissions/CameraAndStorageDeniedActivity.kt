package com.ralvanix.xfnativeclient.view.activities.permissions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseActivity
import pub.devrel.easypermissions.EasyPermissions

/**
 * Shown when the camera and storage were refused after being asked once: the button opens the
 * app's system settings, and coming back with both granted finishes with RESULT_OK.
 */
class CameraAndStorageDeniedActivity : BaseActivity() {
    private lateinit var explanation: MaterialTextView
    private lateinit var settingsButton: MaterialButton

    override fun initUi() {
        App.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        explanation = MaterialTextView(this)
        settingsButton = MaterialButton(this)
        settingsButton.setOnClickListener {
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            )
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(explanation)
            addView(settingsButton)
        })
    }

    override fun updateMenu(menu: Menu) {
        menu.clear()
    }

    override fun refreshOnResume() {
        if (EasyPermissions.hasPermissions(this, *CameraAndStoragePermissionActivity.PERMISSIONS)) {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }
        setSubtitle(languageRepositoryKN.translate("hdnca.permissions"))
        explanation.text = languageRepositoryKN.translate("hdnca.camera_and_storage_permission_denied")
        settingsButton.text = languageRepositoryKN.translate("settings")
    }

    override fun provideScreenTag(): String = CameraAndStorageDeniedActivity::class.java.simpleName
}
