/*
 * Holds the data of an on-demand player widget and lets Moshi generate its JSON adapter from the
 * constructor. Defaults fill optional properties the JSON lacks, and the widget type is fixed by
 * the constant passed to WidgetBase. equals, hashCode and toString are written out by hand over
 * the same nineteen properties, so adding a property means updating all three.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import de.dradefen.ardmediathek.api.model.ard.widget.player.MediaCollectionV6
import de.dradefen.ardmediathek.api.model.ard.constants.WidgetType

import de.dradefen.ardmediathek.api.model.ard.tracking.TrackingPiano
import de.dradefen.ardmediathek.api.model.ard.widget.Links
import de.dradefen.ardmediathek.api.model.ard.widget.Publisher
import de.dradefen.ardmediathek.api.model.ard.widget.TeaserImage
import de.dradefen.ardmediathek.api.model.ard.widget.TeaserShow
import de.dradefen.ardmediathek.api.model.ard.widget.WidgetTeaser

import com.squareup.moshi.JsonClass

/**
 * The constructor is the JSON contract. Non-null parameters without a default (id, title,
 * blockedByFsk, links) must be present in the input. maturityContentRating and relates are var, so
 * they can be changed after parsing.
 */
@JsonClass(generateAdapter = true)
class VideoWidget(
    val id: String,
    val title: String,
    val blockedByFsk: Boolean,
    val isChildContent: Boolean? = false,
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
    var relates: List<WidgetTeaser>? = null,
    val trackingPiano: TrackingPiano? = null,
) : WidgetBase(WidgetType.PLAYER_ONDEMAND) {

    /**
     * Compares all nineteen properties by value. Lists and nested models use their own equals, so
     * relates matches element by element. Nothing from WidgetBase is compared, and because the
     * class is final only another VideoWidget can be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoWidget) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (blockedByFsk != other.blockedByFsk) return false
        if (isChildContent != other.isChildContent) return false
        if (image != other.image) return false
        if (synopsis != other.synopsis) return false
        if (links != other.links) return false
        if (show != other.show) return false
        if (broadcastedOn != other.broadcastedOn) return false
        if (availableTo != other.availableTo) return false
        if (personalized != other.personalized) return false
        if (duration != other.duration) return false
        if (playtime != other.playtime) return false
        if (publicationService != other.publicationService) return false
        if (maturityContentRating != other.maturityContentRating) return false
        if (targetLink != other.targetLink) return false
        if (mediaCollection != other.mediaCollection) return false
        if (relates != other.relates) return false
        if (trackingPiano != other.trackingPiano) return false

        return true
    }

    /**
     * Starts from id's hash, then for each further property multiplies by 31 and adds its hash,
     * using 0 for null. For example, an id hash of 1 and a title hash of 2 give 31*1+2 = 33 after
     * two steps. It covers exactly the properties equals compares, so equal widgets hash alike.
     * Changing maturityContentRating or relates changes the hash, which matters while the widget
     * is a key in a hash-based set or map.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + blockedByFsk.hashCode()
        result = 31 * result + (isChildContent?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (synopsis?.hashCode() ?: 0)
        result = 31 * result + links.hashCode()
        result = 31 * result + (show?.hashCode() ?: 0)
        result = 31 * result + (broadcastedOn?.hashCode() ?: 0)
        result = 31 * result + (availableTo?.hashCode() ?: 0)
        result = 31 * result + (personalized?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (playtime?.hashCode() ?: 0)
        result = 31 * result + (publicationService?.hashCode() ?: 0)
        result = 31 * result + (maturityContentRating?.hashCode() ?: 0)
        result = 31 * result + (targetLink?.hashCode() ?: 0)
        result = 31 * result + (mediaCollection?.hashCode() ?: 0)
        result = 31 * result + (relates?.hashCode() ?: 0)
        result = 31 * result + (trackingPiano?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property in declaration order, and nested values print through their own
     * toString.
     */
    override fun toString(): String {
        return buildString {
            append("VideoWidget(")
            append("id=$id, ")
            append("title=$title, ")
            append("blockedByFsk=$blockedByFsk, ")
            append("isChildContent=$isChildContent, ")
            append("image=$image, ")
            append("synopsis=$synopsis, ")
            append("links=$links, ")
            append("show=$show, ")
            append("broadcastedOn=$broadcastedOn, ")
            append("availableTo=$availableTo, ")
            append("personalized=$personalized, ")
            append("duration=$duration, ")
            append("playtime=$playtime, ")
            append("publicationService=$publicationService, ")
            append("maturityContentRating=$maturityContentRating, ")
            append("targetLink=$targetLink, ")
            append("mediaCollection=$mediaCollection, ")
            append("relates=$relates, ")
            append("trackingPiano=$trackingPiano)")
        }
    }
}
