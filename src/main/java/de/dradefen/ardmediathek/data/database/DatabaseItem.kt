/*
 * Contract that lets sync match records by id and detect changed content.
 */
package de.dradefen.ardmediathek.data.database

interface DatabaseItem
{
	fun getDatabaseId(): String?
	fun isContentEqual(other: DatabaseItem): Boolean
}
