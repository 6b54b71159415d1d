/*
 * Moshi-parsed code creation response; the snake_case property names match the JSON keys directly,
 * and every field is non-null.
 */
package de.dradefen.ardmediathek.api.model.ard.tvlogin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCodeResult(
		val expires_in: Int,
		val interval: Int,
		val qr_code_uri: String,
		val token_uri: String,
		val verification_uri: String,
		val user_code: String
)
