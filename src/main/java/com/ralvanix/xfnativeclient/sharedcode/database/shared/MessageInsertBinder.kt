/*
 * Holds fourteen values captured at construction and, when invoked with a ParameterBinder, binds
 * them to SQL parameters 1 through 14 in declaration order. The statement's placeholders must
 * follow that same order. Strings go through bindString, and each Int is widened to Long for
 * bindLong.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

internal class MessageInsertBinder(
        private val conversationId: String,
        private val conversationName: Int,
        private val isLeaf: String,
        private val isPlaintext: String,
        private val content: Int,
        private val title: Boolean,
        private val deleteDate: Int,
        private val groupId : String,
        private val userId : Int,
        private val messageId : Int,
        private val originId : Int,
        private val messageFormat : String,
        private val attachmentData: String,
        private val type : Int
) : (ParameterBinder) -> Unit {

    override fun invoke(execute: ParameterBinder) {
        execute.bindString(1, conversationId)
        execute.bindLong(2, conversationName.toLong())
        execute.bindString(3, isLeaf)
        execute.bindString(4, isPlaintext)
        execute.bindLong(5, content.toLong())
        // The one Boolean has no bind call of its own here, so title is written as the integer 1
        // for true and 0 for false.
        execute.bindLong(6, if (title) 1L else 0L)
        execute.bindLong(7, deleteDate.toLong())
        execute.bindString(8, groupId)
        execute.bindLong(9, userId.toLong())
        execute.bindLong(10, messageId.toLong())
        execute.bindLong(11, originId.toLong())
        execute.bindString(12, messageFormat)
        execute.bindString(13, attachmentData)
        execute.bindLong(14, type.toLong())
    }
}
