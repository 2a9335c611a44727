/*
 * Screen where a user asks for a password reset. The button sends the typed email or username to
 * the view model. Commands from the view model's command flow then drive the progress state and a
 * confirmation dialog. The activity starts with a cancelled result. It finishes with OK when that
 * dialog is dismissed or when a child screen returns OK.
 */
package com.ralvanix.xfnativeclient.view.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.viewModels
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseActivity
import com.ralvanix.xfnativeclient.helpers.ConsentDismissListener
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.OptionsDTO
import com.ralvanix.xfnativeclient.viewmodel.LoginRegisterViewModelAdapter
import com.laequitacion.app.R
import alerts.ViewCommand
import app.ui.binding.PasswordResetActivityBinding

class PasswordResetActivity : BaseActivity() {
    /**
     * Obtained through viewModels(), so the same instance outlives configuration changes of this
     * activity.
     */
    val viewModel: LoginRegisterViewModelAdapter by viewModels()

    private lateinit var binding: PasswordResetActivityBinding

    override fun initUi() {
        App.appComponent.inject(this)
    }

    /**
     * Synchronized on the activity, so commands from different threads are handled one at a time;
     * commands not matched here go to the base class.
     */
    @Synchronized
    override fun handleCommand(command: ViewCommand) {
        when (command) {
            is ViewCommand.ShowStart -> dialogHelper.showMessageDialog(
                this,
                languageRepositoryKN.getString("password_reset_request_has_been_emailed_to_you"),
                object : ConsentDismissListener {
                    override fun onDismissed() {
                        // Dismissing the confirmation dialog ends the screen with a successful
                        // result.
                        finishWithOk()
                    }
                }
            )
            is ViewCommand.ShowOptions -> showOptions(command.options)
            is ViewCommand.ShowProgress -> showProgress(command.show)
            else -> super.handleCommand(command)
        }

    }

    override fun refreshOnResume() {
        // Labels are looked up by key in the language repository rather than taken from string
        // resources.
        binding.passwordResetButton.text = languageRepositoryKN.getString("reset")
        binding.explanationText.text = languageRepositoryKN.getString("if_forgotten_your_password_use_form_to_reset")
        binding.emailLabel.text = languageRepositoryKN.getString("email")
    }

    override fun updateMenu(menu: Menu) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 5 with RESULT_OK also closes this screen with OK; any other result leaves
        // it open.
        if(requestCode == 5 && resultCode == RESULT_OK){
            finishWithOk()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PasswordResetActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Cancelled is the default, so leaving by back or by the toolbar icon reports no reset to
        // the caller.
        setResult(RESULT_CANCELED)
        setTitle2("")
        setSubtitle("")
        setToolbarBackgroundColor(R.color.white)
        // Starts with the progress bar hidden and the inputs enabled.
        showProgress(false)
        setNavigationIconDark()
        toolbar?.setNavigationOnClickListener { finishWithFade() }
        binding.passwordResetButton.setOnClickListener {
            // The raw field text is sent unchanged, even when it is empty.
            val emailOrUsername = binding.passwordResetEdit.text.toString()
            viewModel.onResetPasswordClicked(emailOrUsername)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // The command flow and the view model's stop hook are registered on every start.
        addCommandFlow(viewModel.commandKN)
        addStopMethod(viewModel::onStop)
    }

    override fun provideScreenTag(): String {
        return PasswordResetActivity::class.java.simpleName
    }

    private fun showOptions(options: OptionsDTO?) = Unit

    private fun showProgress(show: Boolean) {
        // While busy, the bar shows and the button and field are disabled, which blocks a second
        // request; INVISIBLE keeps the bar's layout space.
        binding.progressBar.root.visibility = if (show) View.VISIBLE else View.INVISIBLE
        binding.passwordResetButton.isEnabled = !show
        binding.passwordResetEdit.isEnabled = !show
    }


}
