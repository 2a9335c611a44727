/*
 * Defines the closed set of commands presenters send to the view through
 * CommandCallback.onCommand, each subclass naming one screen change and carrying the data it
 * needs. Because the class is sealed, a when used as an expression over a ViewCommand must cover
 * every subclass, so a new subclass has to be handled wherever such a when exists. Every subclass
 * is a plain class rather than an object or data class. Each dispatch therefore creates a new
 * instance, and two commands holding the same values are not equal.
 */
package alerts

import com.ralvanix.xfnativeclient.exceptions.ImageValidationException
import com.ralvanix.xfnativeclient.exceptions.VideoValidationException
import com.ralvanix.xfnativeclient.sharedcode.model.media.CustomSelectedMedia
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.IgnoreUserResultDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.OptionsDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.auth.OwnUserDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.error.HDException
import forum.model.Conversation
import forum.model.Language
import forum.model.Node
import forum.model.PostView
import forum.model.ThreadView

sealed class ViewCommand{
    class ShowSplash: ViewCommand()
    /**
     * StartupCoordinator's outcomes, as SplashActivity matches them: open the main screen, ask the
     * ad consent, initialize the ads SDK.
     */
    class ShowMainScreen: ViewCommand()
    class ShowAdmobConsent: ViewCommand()
    class ShowPrivacyConsent: ViewCommand()
    class ShowLogin: ViewCommand()
    /**
     * oldFirst is passed through unchanged from MainPresenter.openThread, and node is the thread's
     * own node from the cache.
     */
    class OpenThreadNode(val threadView : ThreadView, val node: Node, val oldFirst: Boolean): ViewCommand()
    class ShowHome: ViewCommand()
    /**
     * Defaults to null, the form MainPresenter.addConversation sends.
     */
    class ShowConversation(val conversation: Conversation? = null): ViewCommand()
    class OpenConversation(val conversationId: Int): ViewCommand()
    class OpenNode(val node: Node): ViewCommand()
    class ShowConversationInfo(val conversation: Conversation?): ViewCommand()
    /**
     * ShowProgress tracks paging work reported by ConversationPresenter's listener.
     * ShowLoadingIndicator is sent true when there is no valid session and false when there is.
     * Both default to true when built with no argument.
     */
    class ShowProgress(val show: Boolean = true): ViewCommand()
    class ShowLoadingIndicator(val show: Boolean = true): ViewCommand()
    class ShowMessage(val message: String): ViewCommand()
    class ShowError(val message: String): ViewCommand()
    /**
     * Carries the title and body chosen by MainPresenter.buildVerificationMessage.
     */
    class ShowUnverifiedUser(val userNotValidMessage: UserNotValidMessage): ViewCommand()
    class ShowLanguageChooser(val selectedLanguageId: Int, val languages: List<Language>): ViewCommand()
    class ShowSettings(val settings: SettingsInViewTransporter): ViewCommand()
    class ShowUser(val user: OwnUserDTO): ViewCommand()
    class ShowThreadView(val threadView: ThreadView): ViewCommand()
    class ShowStart: ViewCommand()
    class ShowWelcome: ViewCommand()
    class ShowAbout: ViewCommand()
    class ShowBlank: ViewCommand()
    class ShowOverlay(val show: Boolean): ViewCommand()
    class ShowPlaceholder: ViewCommand()
    class ShowClose: ViewCommand()
    class SetWatching(val isWatching: Boolean): ViewCommand()
    /**
     * Sent with the paginator's end-of-server-list flag through ConversationPresenter's listener.
     */
    class ShowEndOfList(val reached: Boolean): ViewCommand()
    class ShowException(val exception: HDException): ViewCommand()
    class ShowVideoError(val exception: VideoValidationException): ViewCommand()
    class ShowImageError(val exception: ImageValidationException): ViewCommand()
    class ShowSelectedMedia(val selectedMedia: CustomSelectedMedia): ViewCommand()
    /**
     * The ThreadView half may be null, so a node can be shown without a thread.
     */
    class ShowNodePair(val pair: Pair<Node, ThreadView?>): ViewCommand()
    class ShowNode(val node: Node): ViewCommand()
    class ShowOptions(val options: OptionsDTO): ViewCommand()
    class ShowText(val text: String): ViewCommand()
    class ShowThreadEditor(val threadView: ThreadView) : ViewCommand()
    class ShowThreadSettings(val threadView: ThreadView) : ViewCommand()
    class ShowNodeMessage(val node: Node) : ViewCommand()
    class ShowNodeInfo(val node: Node) : ViewCommand()
    class ShowPost(val post: PostView) : ViewCommand()
    class ShowDone() : ViewCommand()
    class ShowPostDialog(val title: String, val message: String, val post: PostView) : ViewCommand()
    /**
     * Bundles the post, the ignore result and a display message so the view can report the outcome
     * in one step.
     */
    class ShowIgnoreResult(val post: PostView, val result: IgnoreUserResultDTO, val message: String) : ViewCommand()
}
