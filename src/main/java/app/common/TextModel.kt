/*
 * Plain text entry whose key is its title text.
 */
package app.common

data class TextModel(val title: String) : DisplayItem {

    override fun getKey(): String {
        return title
    }
}
