/*
 * Contract for list entries, each named by a string key.
 */
package app.common

interface DisplayItem {
    fun getKey(): String
}
