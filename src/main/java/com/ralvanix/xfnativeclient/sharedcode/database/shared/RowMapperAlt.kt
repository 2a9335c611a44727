/*
 * Reads one cursor row into a PushNotification. It pulls columns 0 to 21 by position, turns
 * integer flags into booleans and longs into ints, and passes everything to the injected factory
 * in that order. Column order in the query has to match this index order.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor
import forum.model.PushNotification

/**
 * Maps a 22-column (iconLocalPath|tag|url|body|appViewNodeId|title|read|pushNotificationId|isSilent|type|priority|ttl|badge|count|isThread|contentDownloaded|isMuted|isSticky|isHighPriority|isReplyable|isEncrypted|isPinned) row to the target model type.
 */
class RowMapperAlt(
    private val factory: (String?, String, String, String, String?, String, Int, Long, Boolean, String, Int, Int, Int?, Int?, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean) -> PushNotification
) : (SqlCursor) -> Any {
    override fun invoke(cursor: SqlCursor): Any {
        // iconLocalPath, appViewNodeId, badge and count tolerate NULL; each !! read throws
        // NullPointerException when its column is NULL.
        val iconLocalPath = cursor.getString(0)
        val tag = cursor.getString(1)!!
        val url = cursor.getString(2)!!
        val body = cursor.getString(3)!!
        val appViewNodeId = cursor.getString(4)
        val title = cursor.getString(5)!!
        // Narrowing with toInt drops the high bits; for example, 4294967298 becomes 2.
        val read = cursor.getLong(6)!!.toInt()
        val pushNotificationId = cursor.getLong(7)!!
        // The flag is true only for exactly 1; a value such as 5 yields false, not true.
        val isSilent = cursor.getLong(8)!! == 1L
        val type = cursor.getString(9)!!
        val priority = cursor.getLong(10)!!.toInt()
        val ttl = cursor.getLong(11)!!.toInt()
        val badge = cursor.getLong(12)?.toInt()
        val count = cursor.getLong(13)?.toInt()
        val isThread = cursor.getLong(14)!! == 1L
        val contentDownloaded = cursor.getLong(15)!! == 1L
        val isMuted = cursor.getLong(16)!! == 1L
        val isSticky = cursor.getLong(17)!! == 1L
        val isHighPriority = cursor.getLong(18)!! == 1L
        val isReplyable = cursor.getLong(19)!! == 1L
        val isEncrypted = cursor.getLong(20)!! == 1L
        val isPinned = cursor.getLong(21)!! == 1L
        return factory(iconLocalPath, tag, url, body, appViewNodeId, title, read, pushNotificationId, isSilent, type, priority, ttl, badge, count, isThread, contentDownloaded, isMuted, isSticky, isHighPriority, isReplyable, isEncrypted, isPinned)
    }
}
