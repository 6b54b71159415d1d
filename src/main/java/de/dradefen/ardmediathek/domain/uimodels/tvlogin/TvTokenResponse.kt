/*
 * Outcome of a token request: data on success, error otherwise.
 */
package de.dradefen.ardmediathek.domain.uimodels.tvlogin

data class TvTokenResponse (
    val data: TvTokenModel?,
    val error: TvTokenError?,
)
