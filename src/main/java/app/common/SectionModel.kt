/*
 * Section of any display items, expanded unless false is passed.
 */
package app.common

class SectionModel(title: String, items: List<DisplayItem>, expanded: Boolean = true) : BaseSectionModel<DisplayItem>(title, expanded, items)
