/*
 * Reconciles a cached list with a server list and calls back to the owner for every change it
 * decides on. synchronize picks one of three strategies by SyncMode and returns the list to use.
 * Items are matched by Callback.getKey, so duplicate keys within one list collapse to the last
 * item with that key. The class keeps no state between calls, all side effects go through
 * Callback, and synchronize is marked to run on a worker thread.
 */
package app.sync

import androidx.annotation.WorkerThread

class ListSynchronizer<T>(private val comparator: Comparator<T>,
                          private val callback: Callback<T>) {

    interface Callback<T> {

        fun removeFromCache(entry: T)

        fun insertIntoCache(entry: T)

        fun isLocallyModified(entry: T): Boolean

        fun removeFromServer(entry: T)

        fun updateServer(entry: T)

        fun getTimestamp(entry: T): Long

        fun getKey(entry: T): String

        fun isDeletedLocally(entry: T): Boolean
    }

    enum class SyncMode {
        SYNC_CACHE_TO_SERVER,
        SYNC_SERVER_TO_CACHE,
        SYNC_DUPLEX
    }

    /**
     * Keys found only in the cache go to removeFromServer, and keys found only on the server go to
     * insertIntoCache; items in both lists are left untouched. For example, with cache {a,b} and
     * server {b,c} it calls removeFromServer(a) and insertIntoCache(c), and the result is [b,c].
     */
    private fun applyServerToCache(cacheList: List<T>, serverList: List<T>): List<T> {
        val cache = mutableMapOf<String, T>()
        val server = mutableMapOf<String, T>()
        cacheList.forEach { item ->
            cache[callback.getKey(item)] = item
        }
        serverList.forEach { item ->
            server[callback.getKey(item)] = item
        }
        cache.keys.forEach { key ->
            if (!server.containsKey(key)) {
                callback.removeFromServer(cache[key]!!)
            }
        }
        server.keys.forEach { key ->
            if (!cache.containsKey(key)) {
                callback.insertIntoCache(server[key]!!)
            }
        }
        return serverList
    }

    private fun applyCacheToServer(cacheList: List<T>, serverList: List<T>): List<T> {

        val cache = mutableMapOf<String, T>()
        val server = mutableMapOf<String, T>()
        val locallyDeleted = mutableListOf<T>()
        cacheList.forEach { item ->
            cache[callback.getKey(item)] = item
        }
        serverList.forEach { item ->
            server[callback.getKey(item)] = item
        }
        // Items that are cached but missing on the server are collected first and removed from the
        // cache after the loop, and items found only on the server are passed to updateServer. The
        // cache list passed in is returned as it is.
        cache.keys.forEach { key ->
            if (!server.containsKey(key)) {
                locallyDeleted.add(cache[key]!!)
            }
        }
        locallyDeleted.toMutableList().forEach { item -> callback.removeFromCache(item) }
        server.keys.forEach { key ->
            if (!cache.containsKey(key)) {
                callback.updateServer(server[key]!!)
            }
        }

        return cacheList
    }

    private fun mergeDuplex(cacheList: List<T>, serverList:List<T>, cacheTimestamp: Long, serverTimestamp: Long): List<T>{
        val mergedList = mutableListOf<T>()

        // With an empty server list, the timestamps alone decide. If the cache is newer, every
        // cached item is removed from the cache and the cache list is still returned; otherwise
        // each cached item goes to removeFromServer and the empty list is returned. Equal
        // timestamps take the second branch.
        if(serverList.isEmpty()) {
            return if(serverTimestamp < cacheTimestamp) {
                cacheList.toList().forEach { item -> callback.removeFromCache(item) }
                cacheList
            } else {
                cacheList.forEach { item -> callback.removeFromServer(item) }
                serverList
            }
        }

        val cache = mutableMapOf<String, T>()
        val server = mutableMapOf<String, T>()
        val locallyDeleted = mutableListOf<T>()
        cacheList.forEach { item ->
            cache[callback.getKey(item)] = item
        }
        serverList.forEach { item ->
            server[callback.getKey(item)] = item
        }

        // A cache-only item newer than serverTimestamp stays in the result but is queued for cache
        // removal. An older one stays only if isDeletedLocally reports it, and is then removed
        // from the cache at once; otherwise it goes to removeFromServer and is left out.
        cacheList.forEach { item ->
            if (!server.containsKey(callback.getKey(item))) {
                //item was not found on server
                if (callback.getTimestamp(item) > serverTimestamp) {
                    //cache item is more recent
                    mergedList.add(item)
                    locallyDeleted.add(item)
                } else {
                    if (callback.isDeletedLocally(item)) {
                        mergedList.add(item)
                        callback.removeFromCache(item)
                    } else {
                        callback.removeFromServer(item)
                    }
                }
            } else {
                //item found on server
                val serverItem = server[callback.getKey(item)]!!
                // The comparator picks which copy wins. Zero keeps the server item; a negative
                // result keeps the cached item and queues it for cache removal; a positive result
                // writes the server item into the cache and keeps it.
                val result = comparator.compare(item, serverItem)
                when {
                    result == 0 -> {
                        //both items compare as equal
                        mergedList.add(serverItem)
                    }
                    result < 0 -> {
                        mergedList.add(item)
                        locallyDeleted.add(item)
                    }
                    else -> {
                        callback.insertIntoCache(serverItem)
                        mergedList.add(serverItem)
                    }
                }
            }
        }

        // Server-only items that isLocallyModified reports are pushed with updateServer and left
        // out of the result; the others are inserted into the cache and added.
        serverList.forEach { item ->
            if (!cache.containsKey(callback.getKey(item))) {
                if (callback.isLocallyModified(item)) {
                    callback.updateServer(item)
                } else {
                    callback.insertIntoCache(item)
                    mergedList.add(item)
                }
            }
        }

        // Queued removals run only after both loops have finished. The result is then sorted by
        // the same comparator that chose the winners.
        locallyDeleted.toMutableList().forEach { item -> callback.removeFromCache(item) }
        mergedList.sortWith(comparator)
        return mergedList
    }

    @WorkerThread
    fun synchronize(cacheList: List<T>, serverList: List<T>, cacheTimestamp: Long, serverTimestamp: Long, syncMode: SyncMode): List<T> {
        // Lists that are equal element by element skip every callback and return the cache list.
        if (cacheList == serverList) {
            return cacheList
        }

        var referenceList = cacheList
        when (syncMode) {
            SyncMode.SYNC_SERVER_TO_CACHE -> {
                // The return value is not used, and serverList itself becomes the result.
                applyServerToCache(cacheList, serverList)
                referenceList = serverList
            }
            SyncMode.SYNC_CACHE_TO_SERVER -> {
                applyCacheToServer(cacheList, serverList)
                referenceList = cacheList
            }
            SyncMode.SYNC_DUPLEX -> {

                referenceList = mergeDuplex(cacheList, serverList, cacheTimestamp, serverTimestamp)
            }
        }

        return referenceList
    }
}
