/*
 * Plain holder for the data shown during a device-code TV login.
 */
package de.dradefen.ardmediathek.domain.uimodels.tvlogin

data class TvLoginModel(
    val expiresIn: Int,
    val interval: Int,
    val qrCodeUrl: String,
    val tokenUrl: String,
    val verificationUrl: String,
    val code: String
)
