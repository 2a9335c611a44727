/*
 * Holds one ad unit's thirteen values and writes them into a prepared statement's parameters,
 * numbered 1 through 13, through a ParameterBinder when bind is called.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

internal class AdUnitStatementBinder(
    private val id: Int?,
    private val admobUnitId: String,
    private val created: Int?,
    private val createdDate: String,
    private val name: String,
    private val os: String,
    private val active: Boolean,
    private val osId: Int?,
    private val position: Int?,
    private val enabled: Boolean,
    private val adWidth: Int,
    private val adHeight: Int,
    private val priority: Int
) {
    // Booleans are bound as 0/1.
    fun bind(execute: ParameterBinder) {
        // The id, created, osId and position fields may be null, and they are handed to bindLong
        // as a null Long.
        execute.bindLong(1, id?.toLong())
        execute.bindString(2, admobUnitId)
        execute.bindLong(3, created?.toLong())
        execute.bindString(4, createdDate)
        execute.bindString(5, name)
        execute.bindString(6, os)
        execute.bindLong(7, if (active) 1L else 0L)
        execute.bindLong(8, osId?.toLong())
        execute.bindLong(9, position?.toLong())
        execute.bindLong(10, if (enabled) 1L else 0L)
        // Non-null Ints widen to Long with no loss, so an adWidth of 320 is bound as 320L.
        execute.bindLong(11, adWidth.toLong())
        execute.bindLong(12, adHeight.toLong())
        execute.bindLong(13, priority.toLong())
    }
}
