package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.e_2

internal class IntStringStatementBinder(
    private val id: Int,
    private val name: String
) {
    fun bind(execute: e_2) {
        // Position 1 takes id and position 2 takes name; order matters.
        execute.d(1, id.toLong())
        execute.c(2, name)
    }
}
