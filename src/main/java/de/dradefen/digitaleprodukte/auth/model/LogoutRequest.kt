package de.dradefen.digitaleprodukte.auth.model

import com.squareup.moshi.JsonClass

/**
 * The body of a logout call; idToken is required.
 */
@JsonClass(generateAdapter = true)
data class LogoutRequest(val idToken: String)
