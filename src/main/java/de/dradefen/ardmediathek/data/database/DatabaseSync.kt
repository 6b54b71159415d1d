/*
 * Reconciles a stored list against a fresh one by id, either writing the differences through a
 * BaseDao or reporting them to a SyncCallback. For current [a, b] and incoming [b', c], a is
 * deleted, b is replaced by b' only when isContentEqual is false, and c is inserted.
 */
package de.dradefen.ardmediathek.data.database

class DatabaseSync {
    companion object {
        fun <T : DatabaseItem> sync(current: List<T>, incoming: List<T>, dao: BaseDao<T>) {
            syncInternal(current, incoming, dao, true)
        }

		/**
		 * Updates changed items with their incoming version, inserts new ones and,
		 * if [updateNoMatch] is set, deletes current items missing from [incoming].
		 */
		fun <T : DatabaseItem> syncInternal(current: List<T>, incoming: List<T>, dao: BaseDao<T>, updateNoMatch: Boolean) {
			// Keys may be null, and duplicate ids collapse, so in incomingMap the last item with a
			// given id wins.
			val currentMap = mutableMapOf<String?, T>()
			val incomingMap = mutableMapOf<String?, T>()

			incoming.forEach { incomingMap[it.getDatabaseId()] = it }
			current.forEach {
				currentMap[it.getDatabaseId()] = it
				if(!incomingMap.containsKey(it.getDatabaseId())) {
					if(updateNoMatch)
						dao.delete(it)
				} else if(!incomingMap[it.getDatabaseId()]!!.isContentEqual(it))
					dao.update(incomingMap[it.getDatabaseId()]!!)
			}

			// Runs after all updates and deletes, and inserts only the ids that were absent from
			// current.
			incoming.filter {!currentMap.containsKey(it.getDatabaseId())}.forEach { dao.insert(it) }
        }

        /**
         * Uses the same matching as syncInternal, but deletions are always reported. onUpdated
         * receives both versions so the caller decides what to write.
         */
        fun <T : DatabaseItem> syncWithCallback(current: List<T>, incoming: List<T>, callback: SyncCallback<T>) {
			val currentMap = mutableMapOf<String?, T>()
			val incomingMap = mutableMapOf<String?, T>()

			incoming.forEach { incomingMap[it.getDatabaseId()] = it }
			current.forEach {
				currentMap[it.getDatabaseId()] = it
				if(!incomingMap.containsKey(it.getDatabaseId()))
					callback.onDeleted(it)
				else if(!incomingMap[it.getDatabaseId()]!!.isContentEqual(it))
					callback.onUpdated(it, incomingMap[it.getDatabaseId()]!!)
			}

			incoming.filter {!currentMap.containsKey(it.getDatabaseId())}.forEach { callback.onInserted(it) }
        }
    }

	interface SyncCallback<T : DatabaseItem> {
		fun onInserted(item: T)
		fun onUpdated(oldItem: T, newItem: T)
		fun onDeleted(item: T)
	}
}
