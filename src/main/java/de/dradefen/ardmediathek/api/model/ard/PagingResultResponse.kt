/*
 * Holds one page of a paged result: its elements together with page, size and total numbers.
 */
package de.dradefen.ardmediathek.api.model.ard

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PagingResultResponse<T>(
    val elements: List<T>,
    val page: Int,
    val size: Int,
    val total: Int
)
