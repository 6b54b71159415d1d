/*
 * Holds the fields of an email/password sign-in response, and every property typed without ? must
 * be present when Moshi reads it.
 */
package de.dradefen.ardmediathek.api.model.ard.tvlogin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailPasswordAuthenticationResult(
  val kind: String,
  val localId: String,
  val email: String,
  val displayName: String?,
  val idToken: String,
  val registered: Boolean,
  val profilePicture: String?,
  val refreshToken: String,
  val expiresIn: String
)
