/*
 * Holds fourteen values and, when invoked with a ParameterBinder, binds them to statement
 * parameters 1 to 14 in the order of the SQL placeholders. Booleans go in as 1 or 0, the encoding
 * the cursor mappers read back with == 1L.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

private class DiscussionStatementBinder(
    private val title: String,
    private val creatorUsername: String,
    private val lastPostUsername: String,
    private val discussionState: String,
    private val textPrefix: String,
    private val textPrefixThreadStarter: String,
    private val labelThreadStarter: Long,
    private val isReplyInCycle: Boolean,
    private val threadStarterLabelBackgroundColor: String,
    private val labelReply: Int,
    private val labelReplyBackgroundColor: Int,
    private val isDistinction: Boolean,
    private val isCanManagePost: Boolean,
    private val isSubscribed: Boolean,
) : Function1<ParameterBinder, Unit> {
    /**
     * Indexes are 1-based. Each call only reads the stored vals and rebinds all fourteen, so the
     * same binder can be applied to repeated executions.
     */
    override fun invoke(statement: ParameterBinder) {
        statement.bindString(1, title)
        statement.bindString(2, creatorUsername)
        statement.bindString(3, lastPostUsername)
        statement.bindString(4, discussionState)
        statement.bindString(5, textPrefix)
        statement.bindString(6, textPrefixThreadStarter)
        statement.bindLong(7, labelThreadStarter)
        statement.bindLong(8, if (isReplyInCycle) 1L else 0L)
        // This colour is bound as text, while labelReplyBackgroundColor at index 11 is bound as an
        // integer.
        statement.bindString(9, threadStarterLabelBackgroundColor)
        statement.bindLong(10, labelReply.toLong())
        statement.bindLong(11, labelReplyBackgroundColor.toLong())
        statement.bindLong(12, if (isDistinction) 1L else 0L)
        statement.bindLong(13, if (isCanManagePost) 1L else 0L)
        statement.bindLong(14, if (isSubscribed) 1L else 0L)
    }
}
