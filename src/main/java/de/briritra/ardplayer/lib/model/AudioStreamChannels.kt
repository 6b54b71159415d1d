package de.briritra.ardplayer.lib.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Genutzte Audio-Ausgabekanäle. */
@Serializable
enum class AudioStreamChannels {
  /** 1 channel of active audio. */
  @SerialName("mono")
  MONO,

  /** 2 channels of active audio. */
  @SerialName("stereo")
  STEREO,

  /** More than 2 channels of active audio. */
  @SerialName("surround")
  SURROUND,
}
