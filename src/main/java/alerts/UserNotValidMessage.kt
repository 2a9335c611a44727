/*
 * Holds a title and message text, with value-based equality and copying.
 */
package alerts

data class UserNotValidMessage(val title: String, val message: String)
