/*
 * Wraps one nullable minimum date, printed under the label MIN, or null.
 */
package forum.model

data class GetMinThreadDownloadDate(
    val minDate: Long?
) {
    override fun toString(): String = """
  |GetMinThreadDownloadDate [
  |  MIN: $minDate
  |]
  """.trimMargin()
}
