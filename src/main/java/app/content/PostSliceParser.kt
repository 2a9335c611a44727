/*
 * Turns a post's HTML into an ordered list of typed content blocks once, at construction, and
 * answers questions about the post from that list or from the raw HTML. parseSlices splits the
 * HTML into top-level nodes through the helper and classifies each one. It descends into element
 * nodes to refine their type, then drops empty blocks and joins neighbouring type-100 blocks.
 * getType, getPrimarySlice and isEmbedded read the cached list, while the other getters call the
 * helper on the full HTML on every call.
 */
package app.content

class PostSliceParser(
    private val postContent: String,
    private val BASE_URL_HTML: String
) {
    /**
     * This must stay declared above slices. Properties initialize in declaration order and
     * parseSlices runs inside the slices initializer, so moving this line below would leave it
     * null when parsing starts.
     */
    private val sliceUtils: HtmlHelper = SliceUtilsImpl(BASE_URL_HTML)

    val slices: List<ContentBlock> = parseSlices()

    /**
     * Checks run top to bottom and the first true predicate decides the type, so reordering
     * branches changes results for elements that satisfy several predicates. For example, an
     * element for which isLineBreak and isBold are both true gets 800, not 900.
     * parentElementAsAString is read only by the isStrong branch.
     */
    private fun classifySlice(elementAsString: String, parentElementAsAString: String): ContentBlock  {
        return when {
            sliceUtils.isLink(elementAsString) -> {
                when {
                    sliceUtils.isIframe(elementAsString) -> {
                        ContentBlock(310, elementAsString)
                    }
                    sliceUtils.isSpan(elementAsString) -> {
                        ContentBlock(400, elementAsString)
                    }
                    else -> ContentBlock(300, elementAsString)
                }
            }

            sliceUtils.isVideo(elementAsString) -> {
                when {
                    sliceUtils.isList(elementAsString) -> {
                        ContentBlock(1200, elementAsString)
                    }
                    sliceUtils.isStrong(elementAsString) -> {
                        // Uses the parent rather than the element, and during descent parseSlices
                        // passes the top-level node as the parent. The block content is therefore
                        // built from that outer node through wrapInParagraph.
                        ContentBlock(300, sliceUtils.wrapInParagraph(parentElementAsAString))
                    }
                    sliceUtils.isParagraph(elementAsString) -> {
                        ContentBlock(510, elementAsString)
                    }
                    sliceUtils.isImage(elementAsString) -> {
                        ContentBlock(630, elementAsString)
                    }
                    else -> {
                        ContentBlock(500, elementAsString)
                    }
                }
            }

            sliceUtils.isTable(elementAsString) -> {
                // isIframeAllowed and isYoutubeIframe test this toPlainText result, while
                // isLineBreak and isBold still test the raw element.
                val text = sliceUtils.toPlainText(elementAsString)
                when {
                    sliceUtils.isIframeAllowed(text) -> {
                        ContentBlock(600, elementAsString)
                    }
                    sliceUtils.isYoutubeIframe(text) -> {
                        ContentBlock(610, elementAsString)
                    }
                    sliceUtils.isLineBreak(elementAsString) -> {
                        ContentBlock(800, elementAsString)
                    }
                    sliceUtils.isBold(elementAsString) -> {
                        ContentBlock(900, elementAsString)
                    }
                    else -> ContentBlock(1000, elementAsString)
                }
            }

            sliceUtils.isUnderline(elementAsString) -> {
                ContentBlock(300, elementAsString)
            }

            sliceUtils.isItalic(elementAsString) -> {
                when {
                    sliceUtils.isBlockquote(elementAsString) -> {
                        ContentBlock(100, elementAsString)
                    }

                    sliceUtils.isDiv(elementAsString) -> {
                        val text = sliceUtils.toPlainText(elementAsString)

                        when {
                            sliceUtils.isIframeAllowed(text) -> {
                                ContentBlock(600, elementAsString)
                            }

                            sliceUtils.isYoutubeIframe(text) -> {
                                ContentBlock(610, elementAsString)
                            }

                            sliceUtils.isBold(elementAsString) -> {
                                ContentBlock(900, elementAsString)
                            }

                            else -> ContentBlock(1000, elementAsString)
                        }
                    }

                    else -> {
                        val clean = sliceUtils.cleanHtml(elementAsString)
                        when {
                            clean != null -> ContentBlock(620, elementAsString)
                            else -> ContentBlock(1000, elementAsString)
                        }
                    }
                }
            }

            sliceUtils.isLineBreak(elementAsString) -> {
                ContentBlock(800, elementAsString)
            }

            sliceUtils.isHr(elementAsString) -> {
                ContentBlock(810, elementAsString)
            }

            sliceUtils.isBold(elementAsString) -> {
                ContentBlock(900, elementAsString)
            }

            sliceUtils.isQuote(elementAsString) -> {
                ContentBlock(110, elementAsString)
            }

            // An element passing isHeading becomes 300 only when isTextOnly also holds; otherwise
            // it falls to 100, like any unmatched element.
            sliceUtils.isHeading(elementAsString) -> {
                when {
                    sliceUtils.isTextOnly(elementAsString) -> {
                        ContentBlock(300, elementAsString)
                    }

                    else -> ContentBlock(100, elementAsString)
                }
            }

            else -> ContentBlock(100, elementAsString)
        }
    }

    /**
     * Handles text nodes only, and order matters: a node passing isTextOnly is 300 even if hasText
     * or isEmptyParagraph would also be true.
     */
    private fun nodeToSlice(node: CustomChildNodeKN): ContentBlock {
        return when {
            sliceUtils.isTextOnly(node.content) -> ContentBlock(300, node.content)
            sliceUtils.hasText(node.content) -> ContentBlock(501, node.content)
            sliceUtils.isEmptyParagraph(node.content) -> ContentBlock(500, node.content)
            else -> ContentBlock(100, node.content)
        }
    }

    private fun canMerge(slice: ContentBlock, workSlice: ContentBlock): Boolean {
        // Only two type-100 blocks join. Any other pair stays separate, even two blocks of the
        // same non-100 type.
        return slice.type == 100 && workSlice.type == 100
    }

    private fun mergeSlices(workSlice: ContentBlock, slice: ContentBlock): ContentBlock {
        return ContentBlock(
            workSlice.type,
            workSlice.content + slice.content
        )
    }

    /**
     * Walks the list once, keeping a running block that absorbs each following type-100 block. For
     * [100 'a', 100 'b', 300 'c', 100 'd'] the result is [100 'ab', 300 'c', 100 'd']. A list of
     * zero or one block comes back unchanged.
     */
    private fun mergeAdjacent(list: List<ContentBlock>): List<ContentBlock> {
        if (list.size <= 1) return list

        val result = mutableListOf<ContentBlock>()
        var workSlice = list[0]

        for (i in 1 until list.size) {
            val slice = list[i]

            if (canMerge(slice, workSlice)) {
                workSlice = mergeSlices(workSlice, slice)
            } else {
                result.add(workSlice)
                workSlice = slice
            }
        }

        // Adds the last running block, which the loop never adds itself.
        result.add(workSlice)
        return result
    }

    private fun removeEmpty(list: List<ContentBlock>): MutableList<ContentBlock> {
        // Runs before mergeAdjacent so an empty block between two type-100 blocks does not keep
        // them apart: [100 'a', 300 '', 100 'b'] becomes a single 100 'ab'.
        return list.filter { it.content.isNotEmpty() }.toMutableList()
    }

    private fun parseSlices(): List<ContentBlock> {
        val parsed = mutableListOf<ContentBlock>()

        sliceUtils.splitNodes(postContent).forEach { node ->
            if (node.isTextNode) {
                // Text nodes skip classifySlice and descent entirely and take their type from
                // nodeToSlice alone.
                val workSlice = nodeToSlice(node)
                parsed.add(workSlice)
                return@forEach
            }

            // At the top level the element is its own parent.
            val slice = classifySlice(node.content, node.content)
            var funcContent = node.content
            var hasElements = true
            // Descend into nested child nodes until a collapsible type is found or nothing is left to descend into
            while (!slice.isCollapsible() && hasElements) {
                // isBlank's result is the continue flag. True means there is a deeper node to
                // parse, and false ends the loop.
                hasElements = sliceUtils.isBlank(funcContent)
                if(hasElements){
                    val funcElement = sliceUtils.parseNode(funcContent)

                    val newSlice: ContentBlock
                    if(funcElement.isTextNode){
                        newSlice = nodeToSlice(funcElement)
                    }else{
                        // The top-level node is passed as the parent, so an isStrong match at any
                        // depth builds its content from the outermost element.
                        newSlice = classifySlice(funcElement.content, node.content)
                    }
                    // Only the type changes, and the block keeps the top-level node's full
                    // content, so the deepest classified child sets the type for the whole node.
                    // If no nested type becomes collapsible, the last assigned type stands when
                    // isBlank returns false.
                    slice.type = newSlice.type
                    funcContent = funcElement.content
                }
            }
            parsed.add(slice)
        }

         return mergeAdjacent(removeEmpty(parsed))
    }

    // The id is the number after the last '.' in the second-to-last path segment
    fun getAttachmentId(attachmentUrl: String): Int {
        // For 'forum/attachments/photo.123/', splitting on '/' leaves a trailing empty segment, so
        // the second-to-last segment is 'photo.123' and the result is 123. A URL with no '/'
        // throws IndexOutOfBoundsException, and a non-numeric tail throws NumberFormatException.
        return attachmentUrl
            .split("/")
            .let { it[it.size - 2] }
            .split('.')
            .last().toInt()
    }

    fun getPlainText(): String{
        return sliceUtils.stripTags(postContent)
    }

    fun getTitle(): String{
        // A null from extractYoutubeId becomes an empty string, so rewriteIframe always receives a
        // non-null argument.
        return sliceUtils.rewriteIframe(sliceUtils.extractYoutubeId(postContent) ?: "")
    }

    fun getImageUrl(): String? {
        return sliceUtils.extractImageSrc(postContent)
    }

    fun getVideoUrl(): String? {
        return sliceUtils.extractLink(postContent)
    }

    fun getStrippedText(): String {
        return sliceUtils.formatPostContent(postContent)
    }

    fun getLinkUrl(): String? {
        return sliceUtils.findFirstImage(postContent)
    }

    fun isEmbedded(): Boolean {
        // Depends on getType, so only the first collapsible block counts. A post with no
        // collapsible block reports type 100 and is not embedded.
        return when(getType()){
            510 -> true
            600 -> true
            610 -> true
            620 -> true
            630 -> true
            else -> false
        }
    }

    fun getQuotedText(): String {
        return sliceUtils.normalizeWhitespace(postContent)
    }

    fun getPrimarySlice(): ContentBlock {
        // Falls back to the first block when none is collapsible, and throws
        // NoSuchElementException if parsing produced no blocks at all.
        return slices.firstOrNull { it.isCollapsible() } ?: slices.first()
    }

    fun getType(): Int {
        // Unlike getPrimarySlice, this never throws: with no collapsible block, including an empty
        // list, it returns 100.
        return slices.firstOrNull { it.isCollapsible() }?.type ?: 100
    }

    fun hasSpoiler(): Boolean {
        return sliceUtils.hasImages(postContent)
    }
}
