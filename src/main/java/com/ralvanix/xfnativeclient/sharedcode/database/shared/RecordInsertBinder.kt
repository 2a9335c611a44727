package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.e_2

/**
 * Parameter i binds the i-th constructor property in order, so adding a column means shifting
 * every later index.
 */
internal class RecordInsertBinder(
    private val id: Int?,
    private val name: String,
    private val isPinned: Boolean,
    private val isLocked: Boolean,
    private val isSticky: Boolean,
    private val isHidden: Boolean,
    private val isDeleted: Boolean,
    private val isClosed: Boolean,
    private val isPublished: Boolean,
    private val parentId: Int?,
    private val title: String,
    private val username: String,
    private val message: String,
    private val isThread: Boolean,
    private val iconPath: String,
    private val contentId: Int?,
    private val count1: Int,
    private val count2: Int,
    private val count3: Int,
    private val count4: Int,
    private val lastId: Int?,
    private val subject: String,
    private val url: String,
    private val position: Int,
) : (e_2) -> Unit {
    // Parameter indexes start at 1; booleans are bound as 0/1.
    override fun invoke(binder: e_2) {
        // id, parentId, contentId and lastId bind null when absent; every other value is always
        // bound.
        binder.d(1, id?.toLong())
        binder.c(2, name)
        // A flag binds as 1L or 0L; for example, isPinned true binds 1 at index 3.
        binder.d(3, if (isPinned) 1L else 0L)
        binder.d(4, if (isLocked) 1L else 0L)
        binder.d(5, if (isSticky) 1L else 0L)
        binder.d(6, if (isHidden) 1L else 0L)
        binder.d(7, if (isDeleted) 1L else 0L)
        binder.d(8, if (isClosed) 1L else 0L)
        binder.d(9, if (isPublished) 1L else 0L)
        binder.d(10, parentId?.toLong())
        binder.c(11, title)
        binder.c(12, username)
        binder.c(13, message)
        binder.d(14, if (isThread) 1L else 0L)
        binder.c(15, iconPath)
        binder.d(16, contentId?.toLong())
        // Counts and position widen from Int to Long, so no value is lost.
        binder.d(17, count1.toLong())
        binder.d(18, count2.toLong())
        binder.d(19, count3.toLong())
        binder.d(20, count4.toLong())
        binder.d(21, lastId?.toLong())
        binder.c(22, subject)
        binder.c(23, url)
        binder.d(24, position.toLong())
    }
}
