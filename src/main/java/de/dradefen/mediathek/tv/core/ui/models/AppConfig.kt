/*
 * Carries build and feature settings; QR codes default to on and idle reset to off, and idle reset
 * is read only through isIdleResetEnabled.
 */
package de.dradefen.mediathek.tv.core.ui.models

/**
 * Build-level switches that AppModule provides to the screens.
 */
data class AppConfig(
    val debug: Boolean,
    val version: String,
    val versionCode: String,
    val ageVerificationEnabled: Boolean,
    val isQrCodeEnabled: Boolean = true,
    private val idleResetEnabled: Boolean = false
) {
    fun isIdleResetEnabled() = idleResetEnabled
}
