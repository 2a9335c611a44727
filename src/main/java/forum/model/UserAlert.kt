/*
 * Carries one alert sent to a user, with its action, text, link, target content, and its event,
 * view and read times as plain integers.
 */
package forum.model

data class UserAlert(
    val action: String,
    val alertId: Int,
    val alertText: String,
    val alertUrl: String,
    val alertedUserId: Int,
    val autoRead: Boolean,
    val contentId: Int,
    val contentType: String,
    val eventDate: Int,
    val readDate: Int,
    val userId: Int,
    val userName: String,
    val user: String,
    val viewDate: Int,
    val id: Int
) {
    /**
     * trimMargin drops each leading pipe and the spaces before it, so every field prints on its
     * own line between the bracket lines.
     */
    override fun toString(): String = """
  |UserAlert [
  |  action: $action
  |  alertId: $alertId
  |  alertText: $alertText
  |  alertUrl: $alertUrl
  |  alertedUserId: $alertedUserId
  |  autoRead: $autoRead
  |  contentId: $contentId
  |  contentType: $contentType
  |  eventDate: $eventDate
  |  readDate: $readDate
  |  userId: $userId
  |  userName: $userName
  |  user: $user
  |  viewDate: $viewDate
  |  id: $id
  |]
  """.trimMargin()
}
