package de.briritra.ardplayer.lib.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Streamingart einer Tonspur. */
@Serializable
enum class AudioStreamKind {
  /** Standard kind of stream */
  @SerialName("standard")
  STANDARD,

  /** Special version for users that cannot see without help. */
  @SerialName("audio-description")
  AUDIO_DESCRIPTION,

  /** Special version for users needing simple language. */
  @SerialName("simple-language")
  SIMPLE_LANGUAGE,

  /** Special version for users that need the speech audio to differ for better understanding. */
  @SerialName("speech-optimized")
  SPEECH_OPTIMIZED,
}
