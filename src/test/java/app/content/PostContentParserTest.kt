package app.content

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PostContentParserTest {
    private val parser = PostContentParser("https://forum.test")

    @Test
    fun splitsAPostIntoTextQuoteImageAndVideoBlocks() {
        val html = "<div class=\"bbWrapper\">Hello rider " +
            "<blockquote class=\"bbCodeBlock bbCodeBlock--quote\">quoted words</blockquote>" +
            "<img src=\"https://forum.test/data/attachments/1/1.jpg\">" +
            "<iframe src=\"https://www.youtube.com/embed/abc123\"></iframe></div>"

        val blocks = parser.parseBlocks(html)

        assertEquals(4, blocks.size)
        assertTrue(blocks[0].isTextNode)
        assertEquals("Hello rider", blocks[0].content)
        assertTrue(parser.isBlockquote(blocks[1].content))
        assertTrue(parser.isImage(blocks[2].content))
        // The image check must reject the blockquote, not just accept any block.
        assertFalse(parser.isImage(blocks[1].content))
        assertTrue(parser.isYoutubeEmbed(blocks[3].content))
    }

    @Test
    fun aPostWithoutItsWrapperHasNoBlocks() {
        assertTrue(parser.parseBlocks("<p>no wrapper</p>").isEmpty())
    }
}
