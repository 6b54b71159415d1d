/*
 * Header entry keyed by its title, with an optional count.
 */
package app.common

data class HeaderModel(val title: String, val totalElements: Int? = null) : DisplayItem {

    override fun getKey(): String {
        return title
    }
}
