/*
 * String constants that name the layout kinds; each can be read from anywhere but can only be
 * reassigned from within LayoutTypes.
 */
package de.dradefen.ardmediathek.api.model.ard.layout

class LayoutTypes {
    companion object Companion {
        var gridlist = "gridlist"
            private set
        var stage = "stage"
            private set
        var extendedGridlist = "extended_gridlist"
            private set
        var topicStage = "topic_stage"
            private set
    }

}
