package com.ralvanix.xfnativeclient.view.activities.permissions

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseActivity
import pub.devrel.easypermissions.EasyPermissions

/**
 * Explains why the camera and storage are needed and asks for both. The settings flag that
 * ChooseMediaHelper reads is set once the question was asked, so a later refusal opens
 * CameraAndStorageDeniedActivity instead. Finishes with RESULT_OK when both are granted (BaseActivity
 * hands the system's answer to EasyPermissions, which calls back here).
 */
class CameraAndStoragePermissionActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {
    private lateinit var explanation: MaterialTextView
    private lateinit var allowButton: MaterialButton

    override fun initUi() {
        App.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        explanation = MaterialTextView(this)
        allowButton = MaterialButton(this)
        allowButton.setOnClickListener { requestPermissions() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(explanation)
            addView(allowButton)
        })
    }

    private fun requestPermissions() {
        settingsRepository.setCameraDeniedPermanently(true)
        EasyPermissions.requestPermissions(
            this,
            languageRepositoryKN.translate("hdnca.camera_and_storage_permission_explanation"),
            REQUEST_CODE,
            *PERMISSIONS
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.hasPermissions(this, *PERMISSIONS)) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun updateMenu(menu: Menu) {
        menu.clear()
    }

    override fun refreshOnResume() {
        setSubtitle(languageRepositoryKN.translate("hdnca.permissions"))
        explanation.text = languageRepositoryKN.translate("hdnca.camera_and_storage_permission_explanation")
        allowButton.text = languageRepositoryKN.translate("continue")
    }

    override fun provideScreenTag(): String = CameraAndStoragePermissionActivity::class.java.simpleName

    companion object {
        private const val REQUEST_CODE = 111
        val PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
