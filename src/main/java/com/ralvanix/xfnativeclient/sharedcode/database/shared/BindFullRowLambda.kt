package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.e_2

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
) : (e_2) -> Unit {
    /**
     * Lets an instance be passed wherever a (e_2) -> Unit is expected; calling it has the same
     * effect as bind.
     */
    override fun invoke(execute: e_2) = bind(execute)

    fun bind(execute: e_2) {
        // Slots 1 to 14 follow constructor order, so moving a line moves that value into a
        // different slot.
        execute.d(1, id.toLong())
        // compareTo(false) gives 1 for true and 0 for false, so the three flags go in as 1L or 0L.
        execute.d(2, isEnabled.compareTo(false).toLong())
        execute.d(3, isHidden.compareTo(false).toLong())
        execute.d(4, sortOrder.toLong())
        execute.d(5, isLocked.compareTo(false).toLong())
        execute.c(6, name)
        execute.c(7, code)
        execute.d(8, count.toLong())
        execute.d(9, position.toLong())
        execute.d(10, level.toLong())
        execute.c(11, description)
        execute.d(12, status.toLong())
        execute.c(13, path)
        execute.c(14, extra)
    }
}
