/*
 * Turns commands passed to onCommand into commandKN, a flow a view collects. The flow reads from
 * an unbuffered channel, so each send waits until a collector takes it. onStop swaps in a fresh
 * channel and flow, and onCleared closes the channel.
 */
package com.ralvanix.xfnativeclient.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.presenter.CommandCallback
import alerts.ViewCommand
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel(application: Application): AndroidViewModel(application),
    CommandCallback {

    private lateinit var channel: Channel<ViewCommand>

    lateinit var commandKN: Flow<ViewCommand>

    protected val TAG = javaClass.name

    @Inject
    lateinit var rlogKN: Logger

    init {
        injectDependencies()
        // The channel is built right after injectDependencies, inside the constructor, so
        // commandKN is usable as soon as the object exists.
        initCommandChannel()
    }

    private fun initCommandChannel() {
        channel = Channel()
        // Channel() has no buffer. consumeAsFlow can be collected only once, and collection ends
        // when the channel is closed.
        commandKN = channel.consumeAsFlow()
    }

    abstract fun injectDependencies()

    override fun onCleared() {
        super.onCleared()

        try {
            channel.close()
        } catch (t: Exception) {
            rlogKN.logException(TAG, t)
        }
    }

    /**
     * 在主线程上将命令发送到通道，供视图收集。
     */
    override fun onCommand(command: ViewCommand) {
        rlogKN.logWithTag(
            TAG,
            "----> ViewModelAdapter postea el siguiente comando: ${command::class.java.simpleName}(${command.hashCode()})"
        )
        // send suspends in its own coroutine until the view collects, so onCommand returns at
        // once. A command sent while nothing collects waits instead of being lost, unless
        // viewModelScope is cancelled first.
        viewModelScope.launch(Dispatchers.Main) {
            channel.send(command)
        }
    }

    /**
     * 关闭当前通道并重新创建通道和commandKN。
     */
    fun onStop() {
        try {
            // Closing ends the old flow for its collector, so a view must read commandKN again
            // after this to keep receiving commands.
            channel.close()
            initCommandChannel()
        } catch (t: Exception) {
            rlogKN.logException(TAG, t)
        }
    }

}
