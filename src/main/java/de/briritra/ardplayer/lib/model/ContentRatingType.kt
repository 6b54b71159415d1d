package de.briritra.ardplayer.lib.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Art der Altersfreigabe für ein Medium. */
@Serializable
enum class ContentRatingType {
  /** Freiwillige Selbstkontrolle der Filmwirtschaft (0, 6, 12, 16, 18 Jahre) */
  @SerialName("fsk")
  FSK,

  /** Eine andere Form der Kennzeichnung. */
  @SerialName("other")
  OTHER,
}
