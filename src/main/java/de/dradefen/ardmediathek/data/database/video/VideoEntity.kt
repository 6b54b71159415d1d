/*
 * Room row for one video: stream, subtitle and image addresses, descriptive text, timing values,
 * tracking parameter maps and rating flags. Two track lists live only in memory beside the stored
 * columns.
 */
package de.dradefen.ardmediathek.data.database.video

import androidx.room.Entity
import androidx.room.Ignore
import de.dradefen.ardmediathek.data.database.DatabaseItem
import de.dradefen.ardmediathek.data.database.teaser.TeaserEntity

@Entity(tableName = "video", primaryKeys = ["id"])
data class VideoEntity(
    val id: String,
    val imageUrl: String,
    val streamUrl: String,
    var streamSubtitleUrl: String,
    val title: String,
    val showName: String,
    val synopsis: String,
    val duration: Long,
    val broadcastDate: Long,
    val expirationDate: Long,
    val channelId: String,
    val nielsenParams: Map<String, String> = HashMap(),
    val atiParams: Map<String, String> = HashMap(),
    val geoBlocked: Boolean = false,
    val contentRatingLocked: Boolean = false,
    val contentRating: String = "NONE",
    val cachedTime: Long,
    val targetLink: String
) : DatabaseItem {

    /**
     * Not stored by Room, so an entity read from the database has an empty list here until a
     * caller assigns one.
     */
    @Ignore
    var mediaTracks: List<TeaserEntity> = listOf()

    @Ignore
    var audioTracks: List<TeaserEntity> = listOf()

    override fun getDatabaseId(): String =
        id

    /**
     * Data class equality covers only constructor properties, so the two in-memory track lists
     * must be compared separately.
     */
    override fun isContentEqual(other: DatabaseItem): Boolean {
        if (other !is VideoEntity) return false
        return other == this && other.mediaTracks == mediaTracks && other.audioTracks == audioTracks
    }


    companion object
}
