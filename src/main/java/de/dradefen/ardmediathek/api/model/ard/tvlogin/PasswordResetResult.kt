package de.dradefen.ardmediathek.api.model.ard.tvlogin

import com.squareup.moshi.JsonClass

/**
 * The answer to a password-reset request; email is required.
 */
@JsonClass(generateAdapter = true)
data class PasswordResetResult(
		val email: String
)
