/*
 * Base for titled, expandable lists of items. Equality checks the title and each item in order but
 * ignores expanded. The hash uses only the title, so equal sections always hash alike.
 */
package app.common

abstract class BaseSectionModel<T: DisplayItem>(
    val title: String,
    val expanded: Boolean,
    val items: List<T>
) : DisplayItem {

    override fun getKey(): String {
        return title
    }

    /**
     * Any subclass qualifies, so sections of different types with the same title and items are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is BaseSectionModel<*>) {
            return false
        }

        if (other.items.size != items.size) {
            return false
        }

        for ((i, item) in items.withIndex()) {
            if (item != other.items[i]) {
                return false
            }
        }

        return title == other.title
    }

    override fun hashCode(): Int {
        return getKey().hashCode()
    }

    override fun toString(): String {
        return "$title - $items"
    }
}
