/*
 * Pairs a date value with the guide items for it.
 */
package guide.model

data class GuideModel(val date: Long, val items: List<GuideItem>)
