/*
 * Holds twenty-four column values and, when invoked with a ParameterBinder, binds them to
 * parameters 1 to 24 in declaration order. The statement it is used with must list its
 * placeholders in that same order, because nothing here checks names. The four nullable ids are
 * passed to bindLong as null when absent. Strings, flags and counts are always bound with a value.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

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
) : (ParameterBinder) -> Unit {
    // Parameter indexes start at 1; booleans are bound as 0/1.
    override fun invoke(binder: ParameterBinder) {
        // An absent id reaches bindLong as null rather than as a default number such as 0.
        binder.bindLong(1, id?.toLong())
        binder.bindString(2, name)
        binder.bindLong(3, if (isPinned) 1L else 0L)
        binder.bindLong(4, if (isLocked) 1L else 0L)
        binder.bindLong(5, if (isSticky) 1L else 0L)
        binder.bindLong(6, if (isHidden) 1L else 0L)
        binder.bindLong(7, if (isDeleted) 1L else 0L)
        binder.bindLong(8, if (isClosed) 1L else 0L)
        binder.bindLong(9, if (isPublished) 1L else 0L)
        // parentId, contentId and lastId follow the same null rule as id.
        binder.bindLong(10, parentId?.toLong())
        binder.bindString(11, title)
        binder.bindString(12, username)
        binder.bindString(13, message)
        binder.bindLong(14, if (isThread) 1L else 0L)
        binder.bindString(15, iconPath)
        binder.bindLong(16, contentId?.toLong())
        // Widening Int to Long cannot overflow, so every count keeps its exact value.
        binder.bindLong(17, count1.toLong())
        binder.bindLong(18, count2.toLong())
        binder.bindLong(19, count3.toLong())
        binder.bindLong(20, count4.toLong())
        binder.bindLong(21, lastId?.toLong())
        binder.bindString(22, subject)
        binder.bindString(23, url)
        // position fills the last slot, 24, so a statement with fewer placeholders cannot accept
        // this binder.
        binder.bindLong(24, position.toLong())
    }
}
