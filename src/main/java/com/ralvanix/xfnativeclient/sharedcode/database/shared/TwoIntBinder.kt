package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.e_2

internal class TwoIntBinder(private val firstId: Int, private val secondId: Int) : (e_2) -> Unit {
    /**
     * firstId goes to position 1 and secondId to 2; swapping the arguments silently reverses them.
     */
    override fun invoke(binder: e_2) {
        binder.d(1, firstId.toLong())
        binder.d(2, secondId.toLong())
    }


}
