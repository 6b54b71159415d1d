package de.dradefen.digitaleprodukte.auth.api

import com.squareup.moshi.JsonClass

/**
 * A body that carries one required customToken.
 */
@JsonClass(generateAdapter = true)
data class CustomToken(val customToken: String)
