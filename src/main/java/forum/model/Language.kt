/*
 * Holds one language's id, code, title and text direction, printed one field per line.
 */
package forum.model

data class Language(
    val textDirection: String,
    val code: String,
    val title: String,
    val id: Int
) {
    override fun toString(): String = """
  |Language [
  |  textDirection: $textDirection
  |  code: $code
  |  title: $title
  |  id: $id
  |]
  """.trimMargin()
}
