package de.dradefen.digitaleprodukte.player.exoplayer

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import de.dradefen.digitaleprodukte.player.api.PlayerVideo

class ResolutionSelector {
    private var trackGroupArray: TrackGroupArray? = null
    var selectedBitrate = 0
        private set
    var selectedIndex = 0
        private set
    private var selectedResolution = 0
    private val resolutionToTrackIndex: MutableMap<Int, Int> =
        LinkedHashMap()
    private val trackList =
        ArrayList<Format>()

    /**
     * Sorts by height from highest to lowest; equal values compare as 0.
     */
    private class ResolutionComparator : Comparator<Format> {
        override fun compare(o1: Format, o2: Format): Int {
            return if (o1.height == o2.height) 0 else if (o1.height < o2.height) 1 else -1
        }
    }

    /**
     * Reduces the track list to the two best, the middle and the worst track.
     */
    private fun removeMiddleTracks(trackList: ArrayList<Format>) {
        // no changes needed for four or fewer tracks
        if (trackList.size <= 4) {
            return
        }
        // Index of the middle track to keep. Size 7 gives 3: removes 2, 4 and 5 and keeps 0, 1, 3
        // and 6. Size 8 gives 3: keeps 0, 1, 3 and 7.
        val paddingCount =
            if (trackList.size % 2 == 0) trackList.size / 2 - 1 else trackList.size / 2
        val delTracks =
            ArrayList<Format>()
        for (k in 2 until paddingCount) {
            delTracks.add(trackList[k]) // These tracks will be removed
        }
        for (k in paddingCount + 1 until trackList.size - 1) {
            delTracks.add(trackList[k]) // These tracks will be removed
        }
        // Collected first and removed afterwards so removals do not shift the indices read above.
        for (track in delTracks) {
            trackList.remove(track)
        }
    }

    /**
     * @return Available tracks to select for ie. UI track list
     */
    fun getTracks(): List<Format> {
        // Returns a copy, so callers cannot change the selector's list.
        return ArrayList(
            trackList
        )
    }

    /**
     * Track selection, if no track index for resolution have been found, use auto for resolution selection
     */
    fun selectResolution(trackSelector: DefaultTrackSelector?, resolution: Int) {
        if (trackSelector == null) return
        val selectionParams: DefaultTrackSelector.ParametersBuilder
        // 0 means the auto entry, which always sits at index 0 of trackList.
        if (resolution == 0) { // auto
            selectedIndex = 0
            selectionParams = trackSelector.buildUponParameters().clearSelectionOverrides()
        } else if (resolutionToTrackIndex[resolution] != null && trackGroupArray != null) {
            var selectIndex = 0
            // Counts positions in trackList, including the auto entry, so selectedIndex matches
            // the list from getTracks.
            for (trackGroup in trackList) {
                if (trackGroup.height == resolution) {
                    selectedIndex = selectIndex
                    selectedBitrate = trackGroup.bitrate
                }
                selectIndex++
            }
            val trackIndex =
                resolutionToTrackIndex[resolution]!!
            val selectionOverride =
                DefaultTrackSelector.SelectionOverride(
                    0,
                    trackIndex
                )
            selectionParams = trackSelector.buildUponParameters()
                .setSelectionOverride(0, trackGroupArray!!, selectionOverride)
        } else { // Set auto selection
            selectedIndex = 0
            selectionParams = trackSelector.buildUponParameters().clearSelectionOverrides()
        }
        trackSelector.setParameters(selectionParams)
        // Stored even when selection fell back to auto, so updateTracks can look it up after
        // rebuilding the list.
        selectedResolution = resolution
    }

    /**
     * Builds a download request for the given resolution
     */
    fun buildDownloadRequest(
        resolution: Int,
        metaData: PlayerVideo,
        downloadHelper: DownloadHelper,
        trackSelector: DefaultTrackSelector
    ): DownloadRequest? {
        val parameters: DefaultTrackSelector.Parameters
        // Same lookup as selectResolution. An unknown resolution downloads with the highest supported bitrate instead of
        // an override.
        parameters = if (resolutionToTrackIndex[resolution] != null && trackGroupArray != null) {
            val trackIndex = resolutionToTrackIndex[resolution]!!
            val selectionOverride =
                DefaultTrackSelector.SelectionOverride(
                    0,
                    trackIndex
                )
            trackSelector.buildUponParameters()
                .setSelectionOverride(0, trackGroupArray!!, selectionOverride).build()
        } else {
            trackSelector.buildUponParameters()
                .setForceHighestSupportedBitrate(true)
                .build()
        }
        downloadHelper.replaceTrackSelections(0, parameters)

        // Kotlin's toByteArray encodes the title as UTF-8.
        return downloadHelper.getDownloadRequest(
            metaData.contentId,
            metaData.title.toByteArray()
        )
    }

    /**
     * Updates available list of video track (resolution) with track selector
     */
    fun updateTracks(trackSelector: DefaultTrackSelector?) {
        var newIndex = 0
        trackList.clear()
        resolutionToTrackIndex.clear()
        // A null selector or missing mapped info clears the list, map and selection.
        val mappedTrackInfo = trackSelector?.getCurrentMappedTrackInfo()
        if (mappedTrackInfo == null) {
            // No track info available: reset selection
            selectedResolution = 0
            selectedBitrate = 0
            selectedIndex = 0
            trackGroupArray = null
            return
        }
        // Only renderer 0 is examined; the map stores the track index j within its group.
        trackGroupArray = mappedTrackInfo.getTrackGroups(0)
        for (i in 0 until trackGroupArray!!.length) {
            val trackGroup =
                trackGroupArray!!.get(i)
            for (j in 0 until trackGroup.length) {
                val trackFormat = trackGroup.getFormat(j)
                // Only tracks whose support getTrackSupport(0, i, j) is 4 (handled) are listed.
                if (mappedTrackInfo.getTrackSupport(0, i, j) != 4) {
                    continue
                }
                // The first track with each height wins. Values of 0 or less are skipped, which
                // keeps 0 free for auto.
                if (trackFormat.height > 0 && resolutionToTrackIndex[trackFormat.height] == null) {
                    resolutionToTrackIndex[trackFormat.height] = j
                    trackList.add(trackFormat)
                }
            }
        }

        // Sort tracks quality descending
        trackList.sortWith(ResolutionComparator())

        // Remove all but four qualities (two best, medium and worst)
        removeMiddleTracks(trackList)

        // Insert at top (auto - leave decision to exoplayer)
        trackList.add(
            0, Format.createVideoSampleFormat(
            "auto",
            "",
            "",
            0,
            0, 0,
            0,
            0f,
            null,
            null
        )
        )
        // Restores the index of the earlier resolution in the rebuilt list. If it was trimmed
        // away, the index becomes 0 while selectedBitrate keeps its old value.
        if (selectedResolution != 0) {
            for (i in trackList.indices) {
                if (trackList[i].height == selectedResolution) {
                    selectedBitrate = trackList[i].bitrate
                    newIndex = i
                    break
                }
            }
        }
        selectedIndex = newIndex
    }
}
