/*
 * Gates navigation requests from the UI behind login and account verification, answering each with
 * a ViewCommand on the callback. Every navigation method repeats one check: with no valid session
 * it sends ShowLogin. With a session it reads the own user, then sends the requested navigation
 * command if that user is valid, or ShowUnverifiedUser with a message from
 * buildVerificationMessage otherwise. When getOwnUser returns null, no command is sent at all.
 * openThread adds a cache lookup and a reply-permission check before opening, and refresh does
 * nothing.
 */
package alerts

import app.cache.ForumCacheRepository
import app.prefs.SettingsRepository
import app.prefs.Translator
import app.presenter.BasePresenter
import app.presenter.CommandCallback
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.auth.OwnUserDTO
import forum.model.Node
import forum.model.ThreadView

class MainPresenter(
    settingsRepository: SettingsRepository,
    languageRepositoryKN: Translator,
    rlogKN : Logger,
    callback: CommandCallback,
    databaseKN : ForumCacheRepository)
    : BasePresenter(rlogKN, callback, languageRepositoryKN), ThreadListener {

    private val settings: SettingsRepository = settingsRepository
    private val database : ForumCacheRepository = databaseKN
    private val tag : String? = this::class.simpleName
    /**
     * Translated once at construction and reused by openThread, so the text stays in the language
     * that was active when the presenter was built.
     */
    private val noPermissionMessage: String = languageRepositoryKN.translate("do_not_have_permission")

    /**
     * Picks the title and body for an unverified user: a user awaiting email confirmation gets the
     * follow-the-link text, and any other invalid user gets the awaiting-approval text.
     */
    private fun buildVerificationMessage(user: OwnUserDTO): UserNotValidMessage {
        return if(user.isAwaitingEmailConfirmation)
            UserNotValidMessage(
                languageRepositoryKN.translate("awaiting_email_confirmation"),
                languageRepositoryKN.translate("thanks_for_registering_to_complete_registration_follow_link")
            )
        else
            UserNotValidMessage(
                languageRepositoryKN.translate("awaiting_approval"),
                languageRepositoryKN.translate("thanks_for_registering_registration_must_be_approved")
            )
    }

    /**
     * ShowConversation is built with no argument, so its conversation stays at the default null.
     */
    override fun addConversation() {
        if(!settings.isSessionValid()) {
            callback.onCommand(ViewCommand.ShowLogin())
        }else{
            settings.getOwnUser()?.let {
                if(it.isValid) {
                    callback.onCommand(ViewCommand.ShowConversation())
                } else {
                    callback.onCommand(ViewCommand.ShowUnverifiedUser(buildVerificationMessage(it)))
                }
            }
        }
    }

    /**
     * Does nothing, so a refresh request sends no command.
     */
    override suspend fun refresh() {

    }

    override fun close() {
        if(!settings.isSessionValid()) {
            callback.onCommand(ViewCommand.ShowLogin())
        }else{
            settings.getOwnUser()?.let {
                if(it.isValid) {
                    callback.onCommand(ViewCommand.ShowHome())
                } else {
                    callback.onCommand(ViewCommand.ShowUnverifiedUser(buildVerificationMessage(it)))
                }
            }
        }
    }

    override fun showNode(node: Node) {
        if(!settings.isSessionValid()) {
            callback.onCommand(ViewCommand.ShowLogin())
        }else{
            settings.getOwnUser()?.let {
                if(it.isValid) {
                    callback.onCommand(ViewCommand.OpenNode(node))
                } else {
                    callback.onCommand(ViewCommand.ShowUnverifiedUser(buildVerificationMessage(it)))
                }
            }
        }
    }

    /**
     * oldFirst is not read here and is only forwarded inside OpenThreadNode.
     */
    override fun openThread(threadId: Int, appViewNodeId: Int, oldFirst: Boolean) {
        if(!settings.isSessionValid()) {
            callback.onCommand(ViewCommand.ShowLogin())
        }else{
            settings.getOwnUser()?.let {
                if (it.isValid) {

                    // The thread view is read from the cache by threadId within appViewNodeId, but
                    // the node sent with it is looked up by threadView.nodeId, not by
                    // appViewNodeId.
                    val threadView = database.getThreadView(threadId, appViewNodeId)

                    // A thread the user cannot reply to is not opened at all; the view gets
                    // ShowError with the no-permission text instead.
                    if (threadView.canReply) {

                        val node = database.getNode(threadView.nodeId)
                        callback.onCommand(ViewCommand.OpenThreadNode(threadView, node, oldFirst))

                    } else {
                        callback.onCommand(ViewCommand.ShowError(noPermissionMessage))
                    }

                } else {
                    callback.onCommand(ViewCommand.ShowUnverifiedUser(buildVerificationMessage(it)))
                }
            }
        }
    }

    /**
     * Only the id is passed on; loading the conversation is left to whatever handles
     * OpenConversation.
     */
    override fun openConversation(conversationId: Int) {
        if(!settings.isSessionValid()) {
            callback.onCommand(ViewCommand.ShowLogin())
        }else{
            settings.getOwnUser()?.let {
                if (it.isValid) {
                    callback.onCommand(ViewCommand.OpenConversation(conversationId))
                } else {
                    callback.onCommand(ViewCommand.ShowUnverifiedUser(buildVerificationMessage(it)))
                }
            }
        }
    }
}
