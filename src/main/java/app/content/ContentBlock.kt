/*
 * Holds one content piece with its HTML or text and a mutable type code that decides whether it is
 * collapsible or an embed.
 */
package app.content

class ContentBlock(type: Int, val content: String) {

    var type: Int = type

    fun isCollapsible(): Boolean =
        type != 1200 && type != 100

    fun isEmbedType(): Boolean = type in listOf(300, 310, 510, 600, 610, 620, 630)

    companion object
}
