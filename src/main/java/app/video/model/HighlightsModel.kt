/*
 * Builds a collapsed section with the fixed title "Highlights".
 */
package app.video.model

import app.common.BaseSectionModel
import app.common.DisplayItem

class HighlightsModel(list: ArrayList<DisplayItem>) :
    BaseSectionModel<DisplayItem>("Highlights", false, list)
