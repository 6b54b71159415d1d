/*
 * Paged search parameters; by default the first 24 results on channel ard.
 */
package app.search

data class SearchRequest(
    val channel: String = "ard",
    val query: String = "",
    val limit: Int = 24,
    val offset: Int = 0
)
