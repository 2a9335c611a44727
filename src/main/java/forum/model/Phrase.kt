/*
 * Holds one phrase text with its title, id and language id, printed one per line.
 */
package forum.model

data class Phrase(
    val languageId: Int,
    val phraseText: String,
    val title: String,
    val id: Int
) {
    override fun toString(): String = """
  |Phrase [
  |  languageId: $languageId
  |  phraseText: $phraseText
  |  title: $title
  |  id: $id
  |]
  """.trimMargin()
}
