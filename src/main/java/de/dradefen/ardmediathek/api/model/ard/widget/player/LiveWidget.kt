/*
 * Models a live player widget that Moshi decodes and that WidgetBase tags with
 * WidgetType.PLAYER_LIVE. Its toVideoWidget copies every property into a VideoWidget, so a live
 * entry can be used wherever a VideoWidget is expected.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import de.dradefen.ardmediathek.api.model.ard.widget.WidgetTeaser
import de.dradefen.ardmediathek.api.model.ard.constants.WidgetType

import de.dradefen.ardmediathek.api.model.ard.tracking.TrackingPiano
import de.dradefen.ardmediathek.api.model.ard.widget.Links
import de.dradefen.ardmediathek.api.model.ard.widget.Publisher
import de.dradefen.ardmediathek.api.model.ard.widget.TeaserImage
import de.dradefen.ardmediathek.api.model.ard.widget.TeaserShow

import com.squareup.moshi.JsonClass

/**
 * id, title, links and targetLink have no default value and must always be supplied, although
 * targetLink may be null. isChildContent defaults to false but also accepts null. mediaCollection,
 * relates, trackingPiano and the other optional fields stay null when omitted, and toVideoWidget
 * passes that null on to the VideoWidget.
 */
@JsonClass(generateAdapter = true)
data class LiveWidget(
    val id: String,
    val title: String,
    val image: TeaserImage? = null,
    val synopsis: String? = null,
    val links: Links,
    val show: TeaserShow? = null,
    val broadcastedOn: String? = null,
    val availableTo: String? = null,
    val personalized: Boolean? = null,
    val duration: Long? = null,
    val playtime: Long? = null,
    val publicationService: Publisher? = null,
    var maturityContentRating: String? = null,
    val targetLink: String?,
    val mediaCollection: MediaCollectionV6? = null,
    val relates: List<WidgetTeaser>? = null,
    val isChildContent: Boolean? = false,
    val trackingPiano: TrackingPiano? = null
) : WidgetBase(WidgetType.PLAYER_LIVE) {
    /**
     * Converts this live widget into a [VideoWidget] with the same data.
     */
    fun toVideoWidget(): VideoWidget {
        // blockedByFsk is always false in the result, as a live widget carries none. Every other
        // argument comes from the property of the same name.
        return VideoWidget(
            id = this.id,
            title = this.title,
            blockedByFsk = false,
            isChildContent = this.isChildContent,
            image = this.image,
            synopsis = this.synopsis,
            links = this.links,
            show = this.show,
            broadcastedOn = this.broadcastedOn,
            availableTo = this.availableTo,
            personalized = this.personalized,
            duration = this.duration,
            playtime = this.playtime,
            publicationService = this.publicationService,
            maturityContentRating = this.maturityContentRating,
            targetLink = this.targetLink,
            mediaCollection = this.mediaCollection,
            relates = this.relates,
            trackingPiano = this.trackingPiano
        )
    }
}
