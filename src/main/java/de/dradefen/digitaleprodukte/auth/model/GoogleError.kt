package de.dradefen.digitaleprodukte.auth.model

import com.squareup.moshi.JsonClass

/**
 * The error body of a Google token call; error is required.
 */
@JsonClass(generateAdapter = true)
data class GoogleError(val error: GoogleRefreshError)
