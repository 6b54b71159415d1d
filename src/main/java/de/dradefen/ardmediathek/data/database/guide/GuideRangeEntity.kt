/*
 * Holds guides grouped by their Long date key.
 */
package de.dradefen.ardmediathek.data.database.guide

data class GuideRangeEntity(val guides: Map<Long, List<GuideEntity>>)
