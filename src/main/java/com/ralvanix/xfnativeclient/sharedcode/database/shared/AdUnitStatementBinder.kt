package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.e_2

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
    fun bind(execute: e_2) {
        // Positions run 1 to 13 in constructor order; the nullable Ints pass null through rather
        // than a default number.
        execute.d(1, id?.toLong())
        execute.c(2, admobUnitId)
        execute.d(3, created?.toLong())
        execute.c(4, createdDate)
        execute.c(5, name)
        execute.c(6, os)
        execute.d(7, if (active) 1L else 0L)
        execute.d(8, osId?.toLong())
        execute.d(9, position?.toLong())
        execute.d(10, if (enabled) 1L else 0L)
        // Widening Int to Long is lossless, so any width, height or priority fits.
        execute.d(11, adWidth.toLong())
        execute.d(12, adHeight.toLong())
        execute.d(13, priority.toLong())
    }
}
