/*
 * Login screen that sends the typed username and password to the view model's onLoginClicked and
 * reacts to the commands that view model emits. ShowOptions shows or hides the register link,
 * ShowProgress locks the inputs and shows a spinner, and any other command goes to the base class.
 * The command flow and the stop hook are handed to the base class in onStart. Register and
 * password reset open through the shared result launcher, and labels are translated again on each
 * resume.
 */
package com.ralvanix.xfnativeclient.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.ui.binding.LoginActivityBinding
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseActivity
import com.ralvanix.xfnativeclient.helpers.EditTextConfigurator
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.OptionsDTO
import com.ralvanix.xfnativeclient.viewmodel.LoginRegisterViewModelAdapter
import com.laequitacion.app.R
import alerts.ViewCommand
import javax.inject.Inject

class LoginActivity : BaseActivity() {

    private lateinit var binding: LoginActivityBinding

    @Inject
    lateinit var keyboardHelper: EditTextConfigurator

    val viewModel: LoginRegisterViewModelAdapter by viewModels()

    /**
     * This is a field so it is registered before the activity starts, as the result API requires.
     * Registration and password reset share it, and RESULT_OK from either one ends this screen
     * through finishWithOk.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            finishWithOk()
        }
    }

    override fun initUi() {
        // keyboardHelper is lateinit and is set only here, so reading it before initUi has run
        // throws UninitializedPropertyAccessException.
        App.appComponent.inject(this)
    }

    @Synchronized
    override fun handleCommand(command: ViewCommand) {
        when (command) {
            is ViewCommand.ShowOptions -> updateRegistrationVisibility(command.options)
            is ViewCommand.ShowProgress -> setLoading(command.show)
            else -> super.handleCommand(command)
        }
    }

    private fun updateRegistrationVisibility(options: OptionsDTO) {
        // INVISIBLE keeps the container's layout space, so toggling the link never shifts the
        // views around it.
        binding.loginRegisterNowContainer.visibility =
            if (options.registration.enabled) View.VISIBLE else View.INVISIBLE
    }

    private fun performLogin() {
        // Fields are read at call time with no checks, so empty fields reach the view model as
        // empty strings.
        val username = binding.usernameEdit.text.toString()
        val password = binding.etPassword.text.toString()
        viewModel.onLoginClicked(username, password)
    }

    private fun openPasswordReset() {
        val intent = Intent(this, PasswordResetActivity::class.java)
        resultLauncher.launch(intent)
    }

    private fun openRegister() {
        val intent = Intent(this, RegisterActivity::class.java)
        resultLauncher.launch(intent)
    }

    private fun setupEditorActions() {
        // Returning true marks the IME action as handled, and false leaves it to the default
        // editor handling.
        binding.usernameEdit.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    binding.etPassword.requestFocus()
                    true
                }
                else -> false
            }
        }

        binding.etPassword.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    // The helper runs on the password field before the login request starts.
                    keyboardHelper.configureEditText(binding.etPassword, getActivity())
                    performLogin()
                    true
                }
                else -> false
            }
        }
    }

    private fun setLoading(show: Boolean) {
        // While loading, the inputs and the login button (registerButton) are disabled, but the
        // sign-up and forgot-password texts stay clickable.
        binding.progressBar.progressView.visibility = if (show) View.VISIBLE else View.INVISIBLE
        binding.registerButton.isEnabled = !show
        binding.etPassword.isEnabled = !show
        binding.usernameEdit.isEnabled = !show
    }

    override fun refreshOnResume() {
        // Texts are set again on every resume, so a language change made on another screen appears
        // when the user returns.
        binding.yourNameOrEmailText.text = languageRepositoryKN.translate("your_name_or_email_address")
        binding.usernameEdit.hint = languageRepositoryKN.translate("your_name_or_email_address")
        binding.etPassword.hint = languageRepositoryKN.translate("password")
        binding.passwordLabel.text = languageRepositoryKN.translate("password")
        binding.dontHaveAccountText.text = languageRepositoryKN.translate("dont_have_account_question")
        binding.signUpText.text = languageRepositoryKN.translate("register_now")
        binding.forgotPasswordText.text = languageRepositoryKN.translate("forgot_your_password")
        binding.registerButton.text = languageRepositoryKN.translate("button.login")
    }

    /**
     * Left empty, so this screen adds no menu items.
     */
    override fun updateMenu(menu: Menu) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LoginActivityBinding.inflate(layoutInflater)
        val layout = binding.root
        setContentView(layout)
        // The result starts as RESULT_CANCELED and stays that way unless a later call such as
        // finishWithOk replaces it.
        setResult(RESULT_CANCELED)

        setTitle("")
        setSubtitle("")
        setToolbarBackgroundColor(R.color.white)
        // Starts idle, with fields enabled and the spinner hidden.
        setLoading(false)
        setNavigationIconDark()
        setupEditorActions()

        // The register link stays hidden until a ShowOptions command reports that registration is
        // enabled.
        binding.loginRegisterNowContainer.visibility = View.INVISIBLE

        toolbar?.setNavigationOnClickListener {
            finishWithFade()
        }

        binding.registerButton.setOnClickListener {
            performLogin()
        }

        binding.signUpText.setOnClickListener {
            openRegister()
        }

        binding.forgotPasswordText.setOnClickListener {
            openPasswordReset()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Both are handed to the base class on every start, and it decides how the flow is
        // collected and when onStop runs.
        addCommandFlow(viewModel.commandKN)
        addStopMethod(viewModel::onStop)
    }

    override fun provideScreenTag(): String = LoginActivity::class.java.simpleName
}
