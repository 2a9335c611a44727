/*
 * Serves as the abstract base for screens. It wires a shared toolbar with separate title and
 * subtitle views, turns ViewCommand values emitted by view-model flows into dialogs, navigation or
 * a process restart, and offers small helpers for input types and finishing. Each setContentView
 * overload looks up the toolbar, gives it default titles and handles the branding view. In onStart
 * the logout and permission view models register their command flows and stop callbacks, the
 * repeatOnLifecycle block started in onCreate collects the registered flows while the screen is
 * started, and onStop runs the stop callbacks and empties both lists so the next start registers
 * them afresh. Subclasses supply the UI setup, the screen tag, menu updates and the resume
 * refresh.
 */
package com.ralvanix.xfnativeclient.base

import alerts.UserNotValidMessage
import alerts.ViewCommand
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import callbacks.AttachmentCallback
import com.google.android.material.textfield.TextInputEditText
import com.ralvanix.xfnativeclient.helpers.ActivityNavigator
import com.ralvanix.xfnativeclient.helpers.ConsentDismissListener
import com.ralvanix.xfnativeclient.helpers.DialogHelper
import com.ralvanix.xfnativeclient.sharedcode.helpers.AnalyticsTracker
import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.IFullScreenTransporter
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.error.HDException
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.AttachmentDTO
import com.ralvanix.xfnativeclient.view.activities.SplashActivity
import com.ralvanix.xfnativeclient.viewmodel.CheckUserPermissionViewModelAdapter
import com.ralvanix.xfnativeclient.viewmodel.LogoutViewModelAdapter
import com.laequitacion.app.R
import app.config.ApiConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.prefs.SettingsRepository
import app.prefs.Translator
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseActivity : AppCompatActivity(), AttachmentCallback {

    /**
     * The injected fields are lateinit, so reading one before injection has filled it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var rlogKn: Logger

    @Inject
    lateinit var languageRepositoryKN: Translator

    @Inject
    lateinit var intentHelper: ActivityNavigator

    @Inject
    lateinit var jsonUtils: JsonConverter

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var sharedHelper: AnalyticsTracker

    @Inject
    lateinit var dialogHelper: DialogHelper

    abstract fun initUi();

    /**
     * Assigned in onCreate only after initUi returns, so initUi must not read it.
     */
    protected lateinit var TAG: String
    /**
     * Stays null until setupToolbar runs, and stays null if the layout has no R.id.toolbar. The
     * helpers below use safe calls, so they do nothing in that case.
     */
    protected var toolbar: Toolbar? = null
        private set

    abstract fun updateMenu(menu: Menu)
    abstract fun refreshOnResume()
    abstract fun provideScreenTag(): String

    /**
     * Created lazily on first access and scoped to this activity, so they survive configuration
     * changes.
     */
    protected val logoutViewModel: LogoutViewModelAdapter by viewModels()
    protected val permissionViewModel: CheckUserPermissionViewModelAdapter by viewModels()
    private var toolbarSubtitleView: AppCompatTextView? = null
    private var toolbarTitleView: AppCompatTextView? = null

    /**
     * Filled in onStart and emptied in onStop. Clearing them stops a restarted screen from
     * collecting the same flow twice and handling every command twice.
     */
    private val commandFlows = mutableListOf<Flow<ViewCommand>>()
    private val stopMethods = mutableListOf<() -> Unit>()

    protected fun setNavigationIconDark() {
        toolbar?.setNavigationIcon(R.drawable.ic_arrow_back_black)
    }

    protected fun setNavigationIconLight() {
        toolbar?.setNavigationIcon(R.drawable.ic_arrow_back_white)
    }

    protected fun setToolbarBackgroundColor(@ColorRes res: Int) {
        toolbar?.setBackgroundColor(resources.getColor(res, theme))
    }

    private fun setupViewsAndBranding() {
        setupToolbar()
        hideBrandingView()
    }

    fun setSubtitleResource(@StringRes res: Int) {
        this.setSubtitle(getString(res))
    }

    /**
     * An empty string hides the subtitle without changing its text. Any other string makes it
     * visible again, so GONE is never sticky.
     */
    fun setSubtitle(text: String) {
        if (text.isEmpty()) {
            toolbarSubtitleView?.visibility = View.GONE
        } else {
            toolbarSubtitleView?.visibility = View.VISIBLE
            toolbarSubtitleView?.text = text
        }
    }

    fun setTitleResource(@StringRes res: Int) {
        this.setTitle2(getString(res))
    }

    fun setTitle2(text: String) {
        toolbarTitleView?.text = text
    }

    // Schedules the splash screen to be relaunched shortly, then kills the process.
    private fun restartApp() {
        val intentId = 123456
        val pendingIntent = PendingIntent.getActivity(
            this,
            intentId,
            Intent(this, SplashActivity::class.java),
            PendingIntent.FLAG_CANCEL_CURRENT
        )
        val alarmManager =
            getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC follows wall-clock time and does not wake the device. The splash screen starts about
        // 100 ms after the process exits. Request code 123456 with FLAG_CANCEL_CURRENT replaces
        // any earlier pending restart with the same code.
        alarmManager[AlarmManager.RTC, System.currentTimeMillis() + 100] =
            pendingIntent
        System.exit(0)
    }

    /**
     * Only debug builds hide the view. INVISIBLE keeps its layout space, and a layout without the
     * view is skipped.
     */
    private fun hideBrandingView() {
        findViewById<View>(R.id.brandingView)?.let {
            if (ApiConfig.isDebug) {
                it.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * If the message is null or empty and a code exists, the code is translated instead. For
     * example, message null with code "x" shows translate("x"). The fatal branch shows a non-empty
     * message as is, while the other branch passes it through the translator too.
     */
    private fun showError(exception: HDException) {
        if (exception.shouldExit) {
            dialogHelper.showError2(
                this@BaseActivity,
                if (exception.message.isNullOrEmpty() && exception.code.isNotEmpty()) languageRepositoryKN.translate(exception.code) else exception.message.toString(),
                null,
                object : ConsentDismissListener {
                    override fun onDismissed() {
                        // The dialog is the last thing shown before the process ends, so exiting
                        // happens only once the user dismisses it.
                        System.exit(0)
                    }
                })
        } else {
            val message2 =
                if (exception.message.isNullOrEmpty() && exception.code.isNotEmpty()) {
                    languageRepositoryKN.translate(exception.code)
                } else {
                    languageRepositoryKN.translate(exception.message.toString())
                }
            dialogHelper.showError2(this@BaseActivity, message2)
        }
    }

    protected fun setupToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbarSubtitleView = findViewById(R.id.toolbarSubTitle)
        toolbarTitleView = findViewById(R.id.toolbarTitle)
        // Default texts are set before setSupportActionBar. A screen overrides them afterwards,
        // for example through updateHeaderFromOptions.
        this.setTitleResource(R.string.general_app_name)
        this.setSubtitleResource(R.string.general_app_name2)
        // If no toolbar view exists this passes null, supportActionBar then stays null, and the
        // two safe calls below do nothing.
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        val actionBar2 = supportActionBar
        actionBar2?.setDisplayShowHomeEnabled(true)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        // Both setContentView overloads set up the toolbar, so the toolbar fields only become
        // usable after the layout is set.
        setupViewsAndBranding()
    }


    protected fun navigateHome() {
        intentHelper.openLogin(this)
    }

    protected fun updateHeaderFromOptions() {
        val options = settingsRepository.getOptions()
        setTitle2(options.general.title)
        // A null description becomes empty, which hides the subtitle through setSubtitle.
        setSubtitle(options.general.description ?: "")
    }

    /**
     * Locks on this activity, so commands from the several collector coroutines are handled one at
     * a time.
     */
    @Synchronized
    open fun handleCommand(command: ViewCommand) {
        when (command) {
            is ViewCommand.ShowUnverifiedUser -> showMessage(command.userNotValidMessage)
            is ViewCommand.ShowLogin -> navigateHome()
            is ViewCommand.ShowClose -> restartApp()
            is ViewCommand.ShowError -> dialogHelper.showError2(this, command.message)
            is ViewCommand.ShowMessage -> dialogHelper.showWarning(this, command.message)
            is ViewCommand.OpenThreadNode -> intentHelper.openCreateThreadAndPost(
                this,
                command.node,
                command.threadView,
                command.oldFirst
            )
            is ViewCommand.ShowHome -> dialogHelper.showForumPicker(this) { node ->
                intentHelper.openCreateThreadAndPost(this, node)
            }
            is ViewCommand.ShowConversation -> intentHelper.openCreateConversation(this)
            is ViewCommand.OpenConversation -> intentHelper.openEditConversation(this, command.conversationId)
            is ViewCommand.ShowException -> showError(command.exception)
            else -> throw RuntimeException("No case for command: ${command.javaClass.simpleName}")
        }
    }

    fun addCommandFlow(commandFlow: Flow<ViewCommand>) {
        commandFlows.add(commandFlow)
    }

    fun addStopMethod(stopMethod: () -> Unit) {
        stopMethods.add(stopMethod)
    }

    protected fun showMessage(messageModel: UserNotValidMessage) {
        dialogHelper.showWarning(
            context = this,
            message = messageModel.message,
            title = messageModel.title
        )
    }

    protected fun setCapitalizedInputType(view: TextInputEditText) {
        // The flags are OR-ed into one bit mask. This variant differs from
        // setAutoCompleteInputType only by TYPE_TEXT_FLAG_MULTI_LINE.
        view.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT or InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    }

    protected fun setAutoCompleteInputType(view: TextInputEditText) {
        view.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT or InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
    }

    protected fun finishWithOk() {
        setResult(Activity.RESULT_OK)
        // The result is set before finishing so the caller receives RESULT_OK.
        finishWithFade()
    }

    protected fun finishWithFade() {
        finish()
        // Called right after finish so the fade applies to this closing transition.
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
        TAG = provideScreenTag()

        lifecycleScope.launch {
            // The block restarts each time the lifecycle reaches STARTED and is cancelled below
            // it. It collects only the flows present in commandFlows when the block begins, each
            // in its own child coroutine, so a flow added later waits for the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                commandFlows.forEach { commandFlow ->
                    launch {
                        commandFlow.collect {
                            handleCommand(it)
                        }
                    }
                }
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // A null menu gets no update, but the superclass result is still returned.
        if (menu != null) {
            updateMenu(menu)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forwards the result to EasyPermissions with this activity as the receiver, so it can
        // dispatch to the handlers declared here.
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        )
    }

    /**
     * Runs on every return to the foreground, not only the first, so refreshOnResume must tolerate
     * repeated calls.
     */
    override fun onResume() {
        super.onResume()
        refreshOnResume()
    }

    override fun onStart() {
        super.onStart()
        // Registered after super.onStart on each start. The matching stop callbacks run once in
        // onStop and are then dropped.
        addCommandFlow(logoutViewModel.commandKN)
        addCommandFlow(permissionViewModel.commandKN)
        addStopMethod(permissionViewModel::onStop)
        addStopMethod(logoutViewModel::onStop)
    }

    override fun onStop() {
        super.onStop()
        // Stop callbacks run in the order they were added: the permission model first, then the
        // logout model.
        stopMethods.forEach { it() }
        stopMethods.clear()
        commandFlows.clear()
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        setupViewsAndBranding()
    }

    /**
     * Implements AttachmentCallback by handing the attachment to the navigator's full-screen
     * viewer.
     */
    override fun onAttachmentClicked(attachment: AttachmentDTO) {
        intentHelper.openFullScreenAttachment(this, attachment)
    }

    protected fun getActivity(): BaseActivity = this
    override fun onFullScreenRequested(transporter: IFullScreenTransporter) {
        intentHelper.openFullScreen(this, transporter)
    }
}
