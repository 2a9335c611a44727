/*
 * When invoked with a ParameterBinder, binds twelve captured values to SQL parameters 1 through 12
 * in constructor order, so the statement's placeholders must use that same order.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

internal class MessageUpdateBinder(
        private val isLeaf: Boolean,
        private val isPlaintext: String,
        private val groupId : Int,
        private val userId : String,
        private val messageId : Int,
        private val originId : Int?,
        private val messageFormat : String,
        private val attachmentData: String,
        private val type : Int,
        private val conversationId: String,
        private val conversationName: Int,
        private val content: String
) : (ParameterBinder) -> Unit {

    override fun invoke(execute: ParameterBinder) {
        // isLeaf is stored as 1 for true and 0 for false.
        execute.bindLong(1, if (isLeaf) 1L else 0L)
        execute.bindString(2, isPlaintext)
        execute.bindLong(3, groupId.toLong())
        execute.bindString(4, userId)
        execute.bindLong(5, messageId.toLong())
        // originId is nullable, and a null is handed to bindLong as null rather than replaced by a
        // number, while a value such as 7 becomes 7L.
        execute.bindLong(6, originId?.toLong())
        execute.bindString(7, messageFormat)
        execute.bindString(8, attachmentData)
        execute.bindLong(9, type.toLong())
        execute.bindString(10, conversationId)
        execute.bindLong(11, conversationName.toLong())
        execute.bindString(12, content)
    }
}
