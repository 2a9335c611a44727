/*
 * Holds one push notification as an immutable value: display text, link, icon references, ids of
 * the content it points to, and status flags. Value equality covers every property, so the same
 * notification with one flag changed compares unequal.
 */
package forum.model

/**
 * The five flags with numeric suffixes are independent Booleans; nothing here enforces any order
 * or dependency among them.
 */
data class PushNotification(
    val iconLocalPath: String?,
    val tag: String,
    val url: String,
    val body: String,
    val icon: String?,
    val title: String,
    val id: Int,
    val created: Long,
    val read: Boolean,
    val type: String,
    val contentId: Int,
    val pushNotificationId: Int,
    val itemId: Int?,
    val appViewNodeId: Int?,
    val isThread: Boolean,
    val isTest: Boolean,
    val isConversation: Boolean,
    val imageDownloaded_1: Boolean,
    val contentDownloaded_2: Boolean,
    val displayedLocal_3: Boolean,
    val displayedServer_4: Boolean,
    val markedAsReadServer_5: Boolean,
) {
    /**
     * The text begins "PushNotification ["; a body or title with line breaks spreads over several
     * lines.
     */
    override fun toString(): String = """
  |PushNotification [
  |  iconLocalPath: $iconLocalPath
  |  tag: $tag
  |  url: $url
  |  body: $body
  |  icon: $icon
  |  title: $title
  |  id: $id
  |  created: $created
  |  read: $read
  |  type: $type
  |  contentId: $contentId
  |  pushNotificationId: $pushNotificationId
  |  itemId: $itemId
  |  appViewNodeId: $appViewNodeId
  |  isThread: $isThread
  |  isTest: $isTest
  |  isConversation: $isConversation
  |  imageDownloaded_1: $imageDownloaded_1
  |  contentDownloaded_2: $contentDownloaded_2
  |  displayedLocal_3: $displayedLocal_3
  |  displayedServer_4: $displayedServer_4
  |  markedAsReadServer_5: $markedAsReadServer_5
  |]
  """.trimMargin()
}
