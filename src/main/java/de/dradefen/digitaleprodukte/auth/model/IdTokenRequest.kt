package de.dradefen.digitaleprodukte.auth.model

import com.squareup.moshi.JsonClass

/**
 * A body that carries one required idToken.
 */
@JsonClass(generateAdapter = true)
data class IdTokenRequest(val idToken: String)
