/*
 * Runs the registration screen: it collects a username, email, password, an optional birth date
 * and a privacy-agreement flag, passes them to the view model, and reacts to the commands the view
 * model sends back. Commands reach handleCommand, which switches the loading state, shows or hides
 * the birth-date field based on the options, or shows a result dialog. The chosen birth date lives
 * as a Calendar in the tag of birthDateValueText, which both the picker and the submission read.
 * Within this class the activity result starts as RESULT_CANCELED and becomes RESULT_OK only when
 * a result dialog is dismissed.
 */
package com.ralvanix.xfnativeclient.view.activities

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.View
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseActivity
import com.ralvanix.xfnativeclient.helpers.ConsentDismissListener
import com.ralvanix.xfnativeclient.helpers.PostViewHelper
import com.ralvanix.xfnativeclient.sharedcode.helpers.DateFormatter
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.OptionsDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.auth.OwnUserDTO
import com.ralvanix.xfnativeclient.viewmodel.LoginRegisterViewModelAdapter
import com.laequitacion.app.R
import alerts.ViewCommand
import app.ui.binding.RegisterActivityBinding
import java.util.Calendar
import javax.inject.Inject

class RegisterActivity : BaseActivity() {

    @Inject
    lateinit var renderHelper: PostViewHelper

    @Inject
    lateinit var dateToolsKN: DateFormatter

    private val viewModel: LoginRegisterViewModelAdapter by viewModels()

    private lateinit var binding: RegisterActivityBinding

    /**
     * Fills the lateinit injected fields above; reading renderHelper or dateToolsKN before this
     * runs throws UninitializedPropertyAccessException.
     */
    override fun initUi() {
        App.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RegisterActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set up front so that leaving by back or the toolbar icon reports no registration to the
        // caller.
        setResult(RESULT_CANCELED)
        setToolbarBackgroundColor(R.color.white)
        setLoading(false)
        setNavigationIconDark()
        enableLinkMovement()

        toolbar?.setNavigationOnClickListener { finishWithFade() }
        binding.registerButton.setOnClickListener {
            submitRegistration()
        }
        binding.birthDateButton.setOnClickListener {
            showBirthDatePicker()
        }
    }

    override fun provideScreenTag(): String = RegisterActivity::class.java.simpleName

    override fun updateMenu(menu: Menu) {
        // no menu on register.
    }

    override fun onStart() {
        super.onStart()
        // Registered on every onStart: commands from viewModel.commandKN are routed to
        // handleCommand, and viewModel.onStop is handed over as the matching stop action.
        addCommandFlow(viewModel.commandKN)
        addStopMethod(viewModel::onStop)
    }

    /**
     * Locks on the activity instance so one command is handled at a time; command types not
     * matched here fall through to the base class.
     */
    @Synchronized
    override fun handleCommand(command: ViewCommand) {
        when (command) {
            is ViewCommand.ShowOptions -> applyOptions(command.options)
            is ViewCommand.ShowProgress -> setLoading(command.show)
            is ViewCommand.ShowUser -> showRegistrationResult(command.user)
            else -> super.handleCommand(command)
        }
    }

    override fun refreshOnResume() {
        setTitle2(settingsRepository.getOptions().general.title)
        setSubtitle(languageRepositoryKN.translate("register"))
        binding.usernameLabel.text = languageRepositoryKN.translate("user")
        binding.passwordLabel.text = languageRepositoryKN.translate("password")
        binding.emailLabel.text = languageRepositoryKN.translate("email")
        binding.registerButton.text = languageRepositoryKN.translate("register")
        binding.agreeText.text = renderHelper.fromHtml(
            languageRepositoryKN.translate(
                "by_registering_you_agree_to_our_terms_and_privacy_policy",
            ),
        )

        binding.birthDateText.text = languageRepositoryKN.translate("birthday")
        binding.birthDateExplanationText.text = languageRepositoryKN.translate("hdnca.register_birth_date_explanation")
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * All three dialogs share the same dismiss callback, so the screen closes with RESULT_OK
     * whichever case applies. The order of the checks matters: isValid wins first, then email
     * confirmation. For example, a user with both flags false gets the awaiting-approval message.
     */
    private fun showRegistrationResult(user: OwnUserDTO) {
        val callback =
            object : ConsentDismissListener {
                override fun onDismissed() {
                    setResult(RESULT_OK)
                    finishWithFade()
                }
            }
        if (user.isValid) {
            dialogHelper.showWarning(
                this@RegisterActivity,
                message = languageRepositoryKN.translate("thanks_for_registering_complete"),
                title = languageRepositoryKN.translate("register"),
                callback = callback,
            )
            return
        }
        if (user.isAwaitingEmailConfirmation) {
            dialogHelper.showWarning(
                this@RegisterActivity,
                languageRepositoryKN.translate("thanks_for_registering_to_complete_registration_follow_link"),
                title = languageRepositoryKN.translate("awaiting_email_confirmation"),
                callback = callback,
            )
            return
        }
        dialogHelper.showWarning(
            this@RegisterActivity,
            languageRepositoryKN.translate("thanks_for_registering_registration_must_be_approved"),
            title = languageRepositoryKN.translate("awaiting_approval"),
            callback = callback,
        )
        return
    }

    private fun submitRegistration() {
        // birthday is null when no date was ever picked, because the view's tag is only set in the
        // picker callback.
        viewModel.onRegisterClicked(
            username = binding.usernameEdit.text.toString(),
            email = binding.emailEdit.text.toString(),
            password = binding.passwordEdit.text.toString(),
            birthday = binding.birthDateValueText.tag as Calendar?,
            privacyAgreed = binding.agreeCheckbox.isChecked,
        )
    }

    private fun applyOptions(options: OptionsDTO?) {
        // Null options are ignored, so the birth-date container keeps whatever visibility it
        // already had.
        options?.let {
            binding.birthDateContainer.visibility = if (options.registration.requireDob) View.VISIBLE else View.GONE
        }
    }

    private fun enableLinkMovement() {
        // Without this movement method, links in the HTML agreement text would render but not
        // respond to taps.
        binding.agreeText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setLoading(show: Boolean) {
        // INVISIBLE rather than GONE keeps the progress view's space, so the form does not shift.
        // Disabling the inputs and the button while loading blocks duplicate submissions.
        binding.progressBar.progressView.visibility = if (show) View.VISIBLE else View.INVISIBLE
        binding.registerButton.setEnabled(!show)
        binding.passwordEdit.setEnabled(!show)
        binding.usernameEdit.setEnabled(!show)
        binding.emailEdit.setEnabled(!show)
        binding.birthDateContainer.setEnabled(!show)
        binding.agreeCheckbox.setEnabled(!show)
        binding.scrollView.setEnabled(!show)
    }

    private fun showBirthDatePicker() {
        // A previous pick is preselected; when it is null, the picker falls back to its own
        // default date.
        val currentValue = binding.birthDateValueText.tag as Calendar?
        val materialDialog = MaterialDialog(this)
        materialDialog.datePicker(
            currentDate = currentValue,
        ) { _, date: Calendar ->
            binding.birthDateValueText.setText(dateToolsKN.formatDateFromLong(date.timeInMillis))
            // The Calendar is kept in the tag because the text holds only the formatted string;
            // submitRegistration and later openings of the picker read this tag.
            binding.birthDateValueText.setTag(date)
        }.title(
            text = languageRepositoryKN.translate("birthday"),
        )
        materialDialog.show()
    }
}
