/*
 * Shows the app's version name and code, plus a formatted fixed date, on an about screen. onCreate
 * inflates the layout, styles the toolbar, makes the navigation icon close the screen with a fade,
 * and then fills both text fields through showVersionInfo. initUi injects the two `@Inject`
 * fields, and dateToolsKN must be set before showVersionInfo reads it. Each resume calls
 * updateHeaderFromOptions.
 */
package com.ralvanix.xfnativeclient.view.activities

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import databinding.AboutBinding
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseActivity
import com.ralvanix.xfnativeclient.helpers.PostViewHelper
import com.ralvanix.xfnativeclient.sharedcode.helpers.DateFormatter
import com.laequitacion.app.R
import java.util.Date
import javax.inject.Inject

class AboutActivity : BaseActivity() {

    companion object {
        /**
         * A fixed timestamp in epoch milliseconds; the date field always shows this value, not any
         * build or install time.
         */
        private const val TEST_DATE = 1642879784096L
    }

    private lateinit var binding: AboutBinding

    @Inject
    lateinit var helper: PostViewHelper

    @Inject
    lateinit var dateToolsKN: DateFormatter

    override fun provideScreenTag(): String {
        return AboutActivity::class.java.simpleName
    }

    override fun initUi() {
        // Fills the lateinit `@Inject` fields; reading dateToolsKN before this runs throws
        // UninitializedPropertyAccessException.
        App.accessor.appComponent.inject(this)
    }

    override fun refreshOnResume() {
        updateHeaderFromOptions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AboutBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setToolbarBackgroundColor(R.color.white)
        setNavigationIconDark()

        val toolbar = this.toolbar
        toolbar?.setNavigationOnClickListener {
            onNavigateUpClicked(this@AboutActivity, it)
        }

        showVersionInfo()
    }

    private fun showVersionInfo() {
        // Reads the package info of this app itself, which carries the versionName and version
        // code shown below.
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        // longVersionCode exists only from API 28. For versionName "1.2" and code 34, both
        // branches produce the same text, "1.2 (34)".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val versionCode = info.longVersionCode
            binding.version.text = "${info.versionName} ($versionCode)"
        } else {
            // deprecated in API 28
            val versionCode = info.versionCode
            binding.version.text = "${info.versionName} ($versionCode)"
        }

        // Wrapping in Date and reading .time gives back the same millisecond value, which the
        // formatter turns into display text.
        val date = Date(TEST_DATE)
        binding.date.text = dateToolsKN.formatDateFromLong(date.time)
    }

    override fun updateMenu(menu: Menu) {
    }

    private fun onNavigateUpClicked(screen: AboutActivity, view: View) {
        screen.finishWithFade()
    }
}
