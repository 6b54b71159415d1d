package de.briritra.ardplayer.lib.model

import kotlinx.serialization.Serializable

/**
 * The (broadcasting) company, which publishes a given media asset.
 *
 * @property id public-id of the company
 * @property partner organization or radio station
 * @property name long name of the station
 * @property logoUrl the stations image url
 */
@Serializable
public data class PublicationService(
    val id: String? = null,
    var partner: String? = null,
    val name: String,
    val logoUrl: String? = null,
) {
    init {
        // Without an explicit partner, derive it from the id
        if (partner == null) {
            // Only a null partner is derived. The id "ardalpha" maps to "alpha", and a null id
            // leaves partner null.
            partner = if (id == "ardalpha") "alpha" else id
        }
    }
}
