/*
 * Gives fragments a shared lifecycle frame: injected helpers, initialize in onCreate and refresh2
 * in every onStart. Subclasses register command flows and stop callbacks. While the view is
 * started, each registered flow is collected and every command is forwarded to the host activity.
 * onStop runs the callbacks and then empties both lists, so registrations last for one start-stop
 * cycle only.
 */
package com.ralvanix.xfnativeclient.base

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralvanix.xfnativeclient.helpers.ActivityNavigator
import com.ralvanix.xfnativeclient.helpers.DialogHelper
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.laequitacion.app.R
import app.prefs.Translator
import alerts.ViewCommand
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class BaseFragment : Fragment() {

    @Inject
    lateinit var languageRepositoryKN: Translator
    private lateinit var fragmentRootContainer: View
    @Inject
    lateinit var dialogHelper: DialogHelper
    @Inject
    lateinit var intentHelper: ActivityNavigator
    @Inject
    lateinit var rlogKN: Logger

    protected val className = javaClass.name
    private val commandFlows = mutableListOf<Flow<ViewCommand>>()
    private val stopCallbacks = mutableListOf<() -> Unit>()

    override fun onStart() {
        super.onStart()
        refresh2()
    }

    override fun onStop() {
        super.onStop()
        // Callbacks run in the order they were added and are then dropped, so a callback added
        // once fires only on the next stop.
        stopCallbacks.forEach { it.invoke() }
        stopCallbacks.clear()
        // Flows are dropped too. Anything to be collected after the next start must be registered
        // again before the view reaches STARTED, for example from refresh2, which onStart calls.
        commandFlows.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every subclass layout must hold a view with this id. The listener attached to it removes
        // itself after the first layout pass.
        fragmentRootContainer = view.findViewById(R.id.fragmentRootContainer)
        fragmentRootContainer.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // The list is read each time the view enters STARTED, and the child collectors are
            // cancelled when it drops below that state. A flow added while the view is already
            // started is not collected until the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                commandFlows.forEach { commandFlow ->
                    launch {
                        commandFlow.collect { command ->
                            sendCommand(command)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initialize()
    }

    protected abstract fun initialize()

    abstract fun refresh2()

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        removeGlobalLayoutListener()
    }

    /**
     * 当布局发生变化时由GlobalLayoutListener调用。 默认情况下，它只是从布局中删除侦听器。
     */
    protected open fun removeGlobalLayoutListener() {
        // Overrides that react to the first layout should call this, or the listener stays
        // attached and fires on every layout pass.
        fragmentRootContainer.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Collectors of several flows call this. Synchronizing on the fragment passes one command at a
     * time to the host, which must be a BaseActivity.
     */
    @Synchronized
    protected open fun sendCommand(command: ViewCommand) {
        (activity as BaseActivity).handleCommand(command)
    }

    fun addCommandFlow(commandFlow: Flow<ViewCommand>) {
        commandFlows.add(commandFlow)
    }

    fun addStopCallback(stopMethod: () -> Unit) {
        stopCallbacks.add(stopMethod)
    }

    protected fun setSubtitle(subtitle: String) {
        (activity as BaseActivity).setSubtitle(subtitle)
    }

}
