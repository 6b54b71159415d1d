/*
 * One playlist entry with display fields and an id; its media metadata is skipped by serialization
 * and decodes as null.
 */
package de.briritra.ardplayer.lib.model

import android.support.v4.media.MediaMetadataCompat
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class PlaylistItem(
    val title: String,
    val subtitle: String?,
    val image: String,
    val id: String,

    @Transient
    val mediaMetadata: MediaMetadataCompat? = null
)
