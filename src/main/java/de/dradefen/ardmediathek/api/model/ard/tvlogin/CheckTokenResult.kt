/*
 * Moshi-parsed token check response; every field is nullable, so missing JSON keys become null.
 */
package de.dradefen.ardmediathek.api.model.ard.tvlogin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckTokenResult(
		val idToken: String?,
		val refreshToken: String?,
		val refreshUrl: String?,
		val error: String?
)
