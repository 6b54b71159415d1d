/*
 * Serializable, immutable description of one rich-media item: type, label, themes, duration and
 * broadcast mode, plus an Int-to-Int refresh-duration map.
 */
package de.briritra.ardplayer.lib.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each as optional; a missing key
 * decodes to an empty string, null or empty map.
 */
@Suppress("MemberVisibilityCanBePrivate")
@Serializable
data class ATIRichMedia(
  val mediaType: String = "",
  val playerId: String? = null,

  val mediaLevel2: String = "",
  val mediaLabel: String = "",
  val mediaTheme1: String? = null,
  val mediaTheme2: String? = null,
  val mediaTheme3: String? = null,
  val duration: String = "",
  val broadcastMode: String = "",

  val webdomain: String? = null,
  val refreshDuration: Map<Int, Int> = emptyMap(),
)
