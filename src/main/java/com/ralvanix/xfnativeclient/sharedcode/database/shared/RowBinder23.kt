/*
 * Fills the 23 placeholders of a statement from the stored fields in constructor order, using
 * bindString for text and bindLong for numbers and flags. Flags are written as 1 or 0, which the
 * cursor mappers here read back with only 1 counting as true. invoke simply calls bind.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

/** Binds the 23 parameters of a row statement; booleans are stored as 1/0. */
internal class RowBinder23(
    private val key: String,
    private val isEnabled: Boolean,
    private val isVisible: Boolean,
    private val isLocked: Boolean,
    private val isHidden: Boolean,
    private val isPinned: Boolean,
    private val isClosed: Boolean,
    private val isSticky: Boolean,
    private val isArchived: Boolean,
    private val isPrivate: Boolean,
    private val text1: String,
    private val isDeleted: Boolean,
    private val hasParent: Boolean,
    private val text2: String,
    private val int1: Int,
    private val int2: Int,
    private val int3: Int,
    private val text3: String,
    private val int4: Int,
    private val number: Int?,
    private val text4: String,
    private val text5: String,
    private val text6: String,
) : (ParameterBinder) -> Unit {
    fun bind(execute: ParameterBinder) {
        // Parameter indices start at 1, unlike the 0-based cursor columns, so moving a field means
        // renumbering every later slot.
        execute.bindString(1, key)
        execute.bindLong(2, if (isEnabled) 1L else 0L)
        execute.bindLong(3, if (isVisible) 1L else 0L)
        execute.bindLong(4, if (isLocked) 1L else 0L)
        execute.bindLong(5, if (isHidden) 1L else 0L)
        execute.bindLong(6, if (isPinned) 1L else 0L)
        execute.bindLong(7, if (isClosed) 1L else 0L)
        execute.bindLong(8, if (isSticky) 1L else 0L)
        execute.bindLong(9, if (isArchived) 1L else 0L)
        execute.bindLong(10, if (isPrivate) 1L else 0L)
        execute.bindString(11, text1)
        execute.bindLong(12, if (isDeleted) 1L else 0L)
        execute.bindLong(13, if (hasParent) 1L else 0L)
        execute.bindString(14, text2)
        execute.bindLong(15, int1.toLong())
        execute.bindLong(16, int2.toLong())
        execute.bindLong(17, int3.toLong())
        execute.bindString(18, text3)
        execute.bindLong(19, int4.toLong())
        // number is the only field that may be null, and that null goes to bindLong as is.
        execute.bindLong(20, if (number == null) null else number.toLong())
        execute.bindString(21, text4)
        execute.bindString(22, text5)
        execute.bindString(23, text6)
    }

    /**
     * Lets the binder be passed as a plain function of ParameterBinder.
     */
    override fun invoke(execute: ParameterBinder) {
        bind(execute)
    }
}
