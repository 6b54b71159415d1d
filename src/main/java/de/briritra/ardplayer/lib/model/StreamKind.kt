/*
 * Serializable stream kinds, each mapped to a serialized name such as "sign-language".
 */
package de.briritra.ardplayer.lib.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StreamKind {
    @SerialName("main") MAIN,
    @SerialName("sign-language") SIGN_LANGUAGE,
    @SerialName("subtitle-burn-in") CC_BURN_IN,
}
