package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

/**
 * Binds 14 parameters to a statement; booleans are bound as 1 or 0.
 */
class BindFullRowLambda(
    private val id: Int,
    private val isEnabled: Boolean,
    private val isHidden: Boolean,
    private val sortOrder: Int,
    private val isLocked: Boolean,
    private val name: String,
    private val code: String,
    private val count: Int,
    private val position: Int,
    private val level: Int,
    private val description: String,
    private val status: Int,
    private val path: String,
    private val extra: String
) : (ParameterBinder) -> Unit {
    /**
     * Lets an instance be passed wherever a (ParameterBinder) -> Unit is expected; calling it has the same
     * effect as bind.
     */
    override fun invoke(execute: ParameterBinder) = bind(execute)

    fun bind(execute: ParameterBinder) {
        // Slots 1 to 14 follow constructor order, so moving a line moves that value into a
        // different slot.
        execute.bindLong(1, id.toLong())
        // compareTo(false) gives 1 for true and 0 for false, so the three flags go in as 1L or 0L.
        execute.bindLong(2, isEnabled.compareTo(false).toLong())
        execute.bindLong(3, isHidden.compareTo(false).toLong())
        execute.bindLong(4, sortOrder.toLong())
        execute.bindLong(5, isLocked.compareTo(false).toLong())
        execute.bindString(6, name)
        execute.bindString(7, code)
        execute.bindLong(8, count.toLong())
        execute.bindLong(9, position.toLong())
        execute.bindLong(10, level.toLong())
        execute.bindString(11, description)
        execute.bindLong(12, status.toLong())
        execute.bindString(13, path)
        execute.bindString(14, extra)
    }
}
