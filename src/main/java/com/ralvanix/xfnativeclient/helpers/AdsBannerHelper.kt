/*
 * Fills a list item's ad container with AdMob banners. bindAds hides the container when ads are
 * off in settings or when no units come back for the node and thread pair. Otherwise it sizes the
 * container, builds one centered AdView per unit and starts loading only after every view is
 * attached. createAdSize gives each banner the container's width, or the screen's width, in dp.
 * loadAd sends no request on Firebase Test Lab devices and hides the view there instead.
 */
package com.ralvanix.xfnativeclient.helpers

import globals.GlobalVariables
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import app.prefs.SettingsRepository
import admob.AdmobGeneralHelper
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.laequitacion.app.R

class AdsBannerHelper(
    private val app: App,
    private val settingsRepository: SettingsRepository,
    private val renderHelper: PostViewHelper,
    private val admobGeneralHelper: AdmobGeneralHelper,
    private val logger: Logger,
    private val globalVariables: GlobalVariables,
    private val screenUtils: DisplayHelper
) {
    private val tag = AdsBannerHelper::class.java.simpleName

    /**
     * The width is container pixels divided by density, because AdSize takes dp. For example, 1080
     * px at density 2.625 gives 411 dp. A container not yet laid out reports width 0, so the
     * screen width is used instead. The height is passed through unchanged.
     */
    private fun createAdSize(adContainer: View, maxHeight: Int): AdSize {
        val windowManager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = adContainer.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        return AdSize((adWidthPixels / density).toInt(), maxHeight)
    }

    private fun isFirebaseTestLab(): Boolean {
        // A missing setting gives null, which compares unequal to "true", so the result is false.
        val testLabSetting = Settings.System.getString(app.contentResolver, "firebase.test.lab")
        return "true".equals(testLabSetting, ignoreCase = true)
    }

    private fun loadAd(ad: AdView) {
        // On Test Lab devices the view is hidden and no ad request is made.
        if (isFirebaseTestLab()) {
            ad.visibility = View.GONE
            return
        }

        val extras = Bundle()

        // The extras bundle is empty, but it is still attached as network extras for the AdMob
        // adapter.
        val adRequest = AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()

        ad.loadAd(adRequest)
    }

    fun bindAds(itemView: View, appViewNodeInfoId: Int, threadId: Int) {
        // Item layouts without an AdContainer are left untouched.
        val adLayout: LinearLayout = itemView.findViewById(R.id.AdContainer) ?: return

        if (!settingsRepository.getOptions().ads.adsEnabled) {
            adLayout.visibility = View.GONE
            return
        }

        val adMobUnits = admobGeneralHelper.getAds(appViewNodeInfoId, threadId)

        if (adMobUnits.isNotEmpty()) {
            adLayout.visibility = View.VISIBLE
            // Item views can be bound again, so banners from an earlier bind are removed before
            // new ones are added.
            adLayout.removeAllViews()
        } else {
            adLayout.visibility = View.GONE
            return
        }

        var containerHeight = 0

        // Each unit adds its height plus 2 dp. Units of 50 and 250 give 52 + 252 = 304 dp.
        adMobUnits.forEach {
            containerHeight += it.height + 2
        }

        val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenUtils.dpToPixels(containerHeight))
        // This overrides the height from screenUtils.dpToPixels above, so renderHelper.dpToPx
        // decides the container's final pixel height.
        val pxTabHeight = renderHelper.dpToPx(containerHeight.toFloat())
        layoutParam.height = pxTabHeight
        adLayout.layoutParams = layoutParam

        // Draw ads
        val adViews = ArrayList<AdView>()

        adMobUnits.forEach {
            val adView = AdView(itemView.context)
            // adLayout may still have width 0 on the first bind, in which case the banner takes
            // the full screen width.
            adView.adSize = createAdSize(adLayout, it.height)
            // In test mode every unit gets the same test unit id. The log line below still prints
            // the configured unit id.
            adView.adUnitId = if (globalVariables.isTestMode()) admobGeneralHelper.getTestUnitId() else it.admobUnitId

            logger.logWithTag(tag, "Ads: loading adMobUnitId ${it.admobUnitId}")

            // Each wrapper is exactly the unit's height, so the extra 2 dp per unit in the outer
            // container is left as spacing.
            val adContainerLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenUtils.dpToPixels(it.height))

            // Draw ad centered inside its own container
            val adContainer = LinearLayout(itemView.context)
            adContainer.layoutParams = adContainerLayoutParams
            adContainer.gravity = Gravity.CENTER
            adContainer.addView(adView)

            adLayout.addView(adContainer)
            adViews.add(adView)
        }

        // Load all ads at once
        adViews.forEach {
            // Loading starts only after all wrappers are in the layout, so each AdView already has
            // a parent when its request begins.
            loadAd(it)
        }
    }
}
