package de.dradefen.digitaleprodukte.player.exoplayer

import c.b.a.c.e0
import c.b.a.c.l1.g_2
import c.b.a.c.l1.k_2
import c.b.a.c.m1.n0
import c.b.a.c.o1.c_2
import de.dradefen.digitaleprodukte.player.api.PlayerVideo

class ResolutionSelector {
    private var trackGroupArray: n0? = null
    var selectedHeight = 0
        private set
    var selectedIndex = 0
        private set
    private var selectedResolution = 0
    private val resolutionToTrackIndex: MutableMap<Int, Int> =
        LinkedHashMap()
    private val trackList =
        ArrayList<e0>()

    /**
     * Sorts by r from highest to lowest; equal values compare as 0.
     */
    private class ResolutionComparator : Comparator<e0> {
        override fun compare(o1: e0, o2: e0): Int {
            return if (o1.r == o2.r) 0 else if (o1.r < o2.r) 1 else -1
        }
    }

    /**
     * Reduces the track list to the two best, the middle and the worst track.
     */
    private fun removeMiddleTracks(trackList: ArrayList<e0>) {
        // no changes needed for four or fewer tracks
        if (trackList.size <= 4) {
            return
        }
        // Index of the middle track to keep. Size 7 gives 3: removes 2, 4 and 5 and keeps 0, 1, 3
        // and 6. Size 8 gives 3: keeps 0, 1, 3 and 7.
        val paddingCount =
            if (trackList.size % 2 == 0) trackList.size / 2 - 1 else trackList.size / 2
        val delTracks =
            ArrayList<e0>()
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
    fun getTracks(): List<e0>? {
        // Returns a copy, so callers cannot change the selector's list.
        return ArrayList(
            trackList
        )
    }

    /**
     * Track selection, if no track index for resolution have been found, use auto for resolution selection
     */
    fun selectResolution(trackSelector: c_2?, resolution: Int) {
        if (trackSelector == null) return
        val selectionParams: c_2.e_2
        // 0 means the auto entry, which always sits at index 0 of trackList.
        if (resolution == 0) { // auto
            selectedIndex = 0
            selectionParams = trackSelector.m().e()
        } else if (resolutionToTrackIndex[resolution] != null && trackGroupArray != null) {
            var selectIndex = 0
            // Counts positions in trackList, including the auto entry, so selectedIndex matches
            // the list from getTracks.
            for (trackGroup in trackList) {
                if (trackGroup.r == resolution) {
                    selectedIndex = selectIndex
                    selectedHeight = trackGroup.h
                }
                selectIndex++
            }
            val trackIndex =
                resolutionToTrackIndex[resolution]!!
            val selectionOverride =
                c_2.f_2(
                    0,
                    trackIndex
                )
            selectionParams = trackSelector.m()
                .j(0, trackGroupArray!!, selectionOverride)
        } else { // Set auto selection
            selectedIndex = 0
            selectionParams = trackSelector.m().e()
        }
        trackSelector.M(selectionParams)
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
        downloadHelper: g_2,
        trackSelector: c_2
    ): k_2? {
        val parameters: c_2.d_2
        // Same lookup as selectResolution. An unknown resolution downloads with g(true) instead of
        // an override.
        parameters = if (resolutionToTrackIndex[resolution] != null && trackGroupArray != null) {
            val trackIndex = resolutionToTrackIndex[resolution]!!
            val selectionOverride =
                c_2.f_2(
                    0,
                    trackIndex
                )
            trackSelector.m()
                .j(0, trackGroupArray!!, selectionOverride).a()
        } else {
            trackSelector.m()
                .g(true)
                .a()
        }
        downloadHelper.t(0, parameters)

        // Kotlin's toByteArray encodes the title as UTF-8.
        return downloadHelper.k(
            metaData.getContentId(),
            metaData.getTitle().toByteArray()
        )
    }

    /**
     * Updates available list of video track (resolution) with track selector
     */
    fun updateTracks(trackSelector: c_2?) {
        var newIndex = 0
        trackList.clear()
        resolutionToTrackIndex.clear()
        // A null selector or missing mapped info clears the list, map and selection.
        val mappedTrackInfo = trackSelector?.g()
        if (mappedTrackInfo == null) {
            // No track info available: reset selection
            selectedResolution = 0
            selectedHeight = 0
            selectedIndex = 0
            trackGroupArray = null
            return
        }
        // Only renderer 0 is examined; the map stores the track index j within its group.
        trackGroupArray = mappedTrackInfo.e(0)
        for (i in 0 until trackGroupArray!!.d) {
            val trackGroup =
                trackGroupArray!!.a(i)
            for (j in 0 until trackGroup.d) {
                val trackFormat = trackGroup.a(j)
                // Only tracks for which f(0, i, j) returns 4 are listed.
                if (mappedTrackInfo.f(0, i, j) != 4) {
                    continue
                }
                // The first track with each r value wins. Values of 0 or less are skipped, which
                // keeps 0 free for auto.
                if (trackFormat.r > 0 && resolutionToTrackIndex[trackFormat.r] == null) {
                    resolutionToTrackIndex[trackFormat.r] = j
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
            0, e0.G(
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
        // away, the index becomes 0 while selectedHeight keeps its old value.
        if (selectedResolution != 0) {
            for (i in trackList.indices) {
                if (trackList[i].r == selectedResolution) {
                    selectedHeight = trackList[i].h
                    newIndex = i
                    break
                }
            }
        }
        selectedIndex = newIndex
    }
}
