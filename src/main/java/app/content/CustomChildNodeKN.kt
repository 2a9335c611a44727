package app.content

import kotlinx.serialization.Serializable

/**
 * Represents a single child within a post body.
 */
@Serializable
data class CustomChildNodeKN(
    val content: String,

    /**
     * Whether [content] should be treated as text rather than HTML.
     */
    val isTextNode: Boolean = false
)
