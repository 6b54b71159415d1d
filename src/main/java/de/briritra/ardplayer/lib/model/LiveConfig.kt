/*
 * Serializable live-stream settings; both availability strings may be missing from input and then
 * become null.
 */
package de.briritra.ardplayer.lib.model

import kotlinx.serialization.Serializable

@Serializable
data class LiveConfig (
    val dvrWindowSeconds: Double,
    val availFromDateTime: String? = null,
    val availToDateTime: String? = null,
)
