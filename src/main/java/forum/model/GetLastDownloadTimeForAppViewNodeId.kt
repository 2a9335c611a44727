/*
 * Wraps one nullable minimum time; toString labels it MIN and prints null when absent.
 */
package forum.model

data class GetLastDownloadTimeForAppViewNodeId(
    val minTime: Long?
) {
    override fun toString(): String = """
  |GetLastDownloadTimeForAppViewNodeId [
  |  MIN: $minTime
  |]
  """.trimMargin()
}
