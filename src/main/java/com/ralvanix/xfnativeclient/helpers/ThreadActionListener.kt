/*
 * Callback contract for refreshing, selecting a ThreadView and dismissing.
 */
package com.ralvanix.xfnativeclient.helpers

import forum.model.ThreadView

interface ThreadActionListener {
    fun onRefresh()
    fun onThreadSelected(thread: ThreadView)
    fun onDismiss()
}
