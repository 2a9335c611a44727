/*
 * Hosts one conversation inside a navigation graph. On first creation it takes the conversation id
 * from the launching intent; on recreation it keeps the id that the State saver restored. It then
 * passes that id as the start argument of the graph in the nav host fragment. The toolbar icon
 * finishes the activity, and the reply button hands the id to permissionViewModel.
 */
package com.ralvanix.xfnativeclient.view.activities

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import databinding.ConversationBinding
import com.evernote.android.state.State
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseActivity
import com.laequitacion.app.R

class ConversationActivity : BaseActivity() {

    private lateinit var binding: ConversationBinding

    @State
    var conversationId: Int = 0

    override fun provideScreenTag(): String {
        return this::class.java.simpleName
    }

    override fun initUi() {
        App.accessor.appComponent.inject(this)
    }

    override fun refreshOnResume() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ConversationBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setNavigationIconDark()

        // Only a fresh start reads the intent, so a restored id is not overwritten; a missing
        // extra gives 0.
        if (savedInstanceState == null) {
            conversationId = intent.getIntExtra("conversationId", 0)
        }

        // Must follow the id assignment above, because the graph's start arguments copy
        // conversationId at this moment.
        setupNavGraph()

        val toolbar = this.toolbar
        toolbar?.setNavigationOnClickListener {
            onBackClicked(this@ConversationActivity, it)
        }

        binding.replyButton.setOnClickListener {
            onReplyButtonClicked(this@ConversationActivity, it)
        }
    }

    /**
     * The cast throws if the container holds no fragment or a fragment of another type.
     */
    private fun getNavHostFragment(): NavHostFragment {
        val nav =
            supportFragmentManager.findFragmentById(R.id.navFragmentConversation) as NavHostFragment
        return nav
    }

    private fun setupNavGraph() {
        val navHostFragment = getNavHostFragment()
        val controller = navHostFragment.navController
        val inflater = controller.navInflater
        val graph = inflater.inflate(R.navigation.conversation_activity_navigation)

        val b = Bundle()
        b.putInt("conversationId", conversationId)
        // The Bundle becomes the arguments of the graph's start destination, which reads
        // "conversationId" from it.
        controller.setGraph(graph, b)
    }

    private fun onReplyClicked() {
        permissionViewModel.onAddConversationReplyClicked(conversationId)
    }

    private fun onBackClicked(activity: ConversationActivity, view: View) {
        activity.finish()
    }

    private fun onReplyButtonClicked(activity: ConversationActivity, view: View) {
        activity.onReplyClicked()
    }

    override fun updateMenu(menu: Menu) {
    }
}
