/*
 * Token fields from a successful TV login; each may be absent.
 */
package de.dradefen.ardmediathek.domain.uimodels.tvlogin

data class TvTokenModel (
    val idToken: String?,
    val refreshToken: String?,
    val refreshUrl: String?,
    val apiKey: String?,
)
