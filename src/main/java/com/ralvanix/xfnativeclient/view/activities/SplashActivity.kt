/*
 * Runs the splash screen and carries out commands from its view model. On creation it runs the
 * startup helper's two calls, inflates the layout and hides the debug text unless debug mode is
 * on. On every start it subscribes to the view model's command flow and registers the view model's
 * stop method. Commands open the main screen, ask for ad consent, initialize the ads SDK, toggle
 * the progress indicator or show debug text, and the base class handles any other command.
 */
package com.ralvanix.xfnativeclient.view.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import alerts.ViewCommand
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseActivity
import com.ralvanix.xfnativeclient.helpers.ConsentDismissListener
import com.ralvanix.xfnativeclient.helpers.ConsentFormHelper
import com.ralvanix.xfnativeclient.helpers.ActivityOperation
import com.ralvanix.xfnativeclient.sharedcode.helpers.ActionCallback
import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage
import com.ralvanix.xfnativeclient.viewmodel.SplashViewModelAdapter
import app.ui.binding.SplashBinding
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import globals.GlobalVariables
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class SplashActivity : BaseActivity() {

    @Inject lateinit var sharedGlobals: GlobalVariables
    @Inject lateinit var globalVariablesKN: GlobalVariables
    @Inject lateinit var sharedHelper2: FileStorage
    @Inject lateinit var startupHelperKN: ActionCallback
    @Inject lateinit var appHelper: ActivityOperation

    /**
     * Android runs onCreate, which sets this, before onStart subscribes to commands, so the
     * ShowText and ShowProgress branches find it set.
     */
    private lateinit var binding: SplashBinding
    /**
     * Scoped to this activity, so the same view model and its command flow survive configuration
     * changes.
     */
    val viewModel: SplashViewModelAdapter by viewModels()

    // START ACTIVITY FOR RESULT
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> onConsentResult(result) }

    private fun initStartup() {
        // The startup helper (CacheCleaner) first makes sure the cache folders exist, then trims them.
        startupHelperKN.onCancel()
        startupHelperKN.onConfirm()
    }

    override fun initUi() {
        // Fills every @Inject field above, so none of them may be read before this runs.
        App.appComponent.inject(this)
    }

    private fun onConsentResult(result: ActivityResult) {
        // The result is read but nothing is done with it
        result.resultCode
    }

    private fun requestConsentInfo() {
        // The completion status goes to an empty method, so nothing here waits for the SDK to
        // finish.
        MobileAds.initialize(this) { consentInfo: InitializationStatus ->
            ignoreConsentInfo(consentInfo)
        }
    }

    private fun ignoreConsentInfo(consentInfo: InitializationStatus) {
    }


    /**
     * Locks on the activity, so two commands are never handled at the same time.
     */
    @Synchronized
    override fun handleCommand(command: ViewCommand) {
        when (command) {
            is ViewCommand.ShowMainScreen -> openMainActivity()
            is ViewCommand.ShowAdmobConsent -> requestAdConsent()
            is ViewCommand.ShowPrivacyConsent -> requestConsentInfo()
            is ViewCommand.ShowProgress -> setProgressVisibility(command)
            is ViewCommand.ShowText -> binding.debugInfoText.text = command.text
            else -> super.handleCommand(command)
        }
    }

    private fun openMainActivity() {
        // Copies the extras of the intent that started the splash, so the main screen receives the
        // same launch data.
        val intent = Intent(this.getActivity(), MainActivity::class.java)
        intent.putExtras(this.intent)
        startActivity(intent)
        finishWithFade()
    }

    private fun setProgressVisibility(state: ViewCommand.ShowProgress) {
        // INVISIBLE hides the indicator but keeps its layout space, so the screen does not shift
        // when it toggles.
        binding.progressIndicator.visibility = if (state.show) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    private fun requestAdConsent() {
        this.also {
            // The coroutine runs on the main thread and is cancelled with the activity's
            // lifecycle; inside it, it refers to this activity.
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    ConsentFormHelper().updateConsentInfo(it)
                    // The view model is told the consent step is done on success, and after the
                    // error dialog is dismissed on failure, so startup continues either way.
                    viewModel.onAdmobConsentAsked()
                } catch (e: Exception) {
                    rlogKn.logException(TAG, e)
                    dialogHelper.showThrowable(it, e, object : ConsentDismissListener {
                        override fun onDismissed() {
                            viewModel.onAdmobConsentAsked()
                        }
                    })
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not once, so the flow is added again each time the activity returns
        // to the foreground.
        addCommandFlow(viewModel.commandKN)
        addStopMethod(viewModel::onStop)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStartup()
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only an explicit false hides the text, and GONE also removes its layout space.
        if (globalVariablesKN.isDebug == false) {
            binding.debugInfoText.visibility = View.GONE
        }
    }

    override fun provideScreenTag(): String {
        // Uses the runtime class, so a subclass would report its own name.
        return this.javaClass.simpleName
    }

    override fun updateMenu(menu: Menu) {
    }

    override fun refreshOnResume() {
    }
}
