/*
 * Holds a page number, page size and total count, all three required integers.
 */
package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentPage(
        val pageNumber: Int,
        val pageSize: Int,
        val totalElements: Int
)
