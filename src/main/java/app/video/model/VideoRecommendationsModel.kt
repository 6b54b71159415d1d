/*
 * Wraps a plain list of display items and implements no key or section type.
 */
package app.video.model

import app.common.DisplayItem

data class VideoRecommendationsModel(val items: List<DisplayItem>)
