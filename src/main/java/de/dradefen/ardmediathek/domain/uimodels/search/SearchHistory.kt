/*
 * Keeps search keywords newest first in a list that is loaded once from shared preferences as a
 * JSON array when the object is built, then rewritten in full after every change; suggestions are
 * read from this in-memory list.
 */
package de.dradefen.ardmediathek.domain.uimodels.search

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class SearchHistory(private val sharedPreferences: SharedPreferences) {
    private fun saveHistory() {
        sharedPreferences.edit()
            .putString(PREF_ID, Gson().toJson(keywords))
            .apply()
    }

    private fun loadHistory(): ArrayList<String> {
        val json = sharedPreferences.getString(PREF_ID, null) ?: return arrayListOf()
        val type: Type = object : TypeToken<ArrayList<String>>() {}.type
        return Gson().fromJson(json, type)
    }

    private val keywords: ArrayList<String> = loadHistory()

    fun addKeyword(keyword: String) {
        // ensure new words are put in the front in modification order
        keywords.find { it.lowercase() == keyword.lowercase() }?.let { keywords.remove(it) }
        keywords.add(0, keyword)
        if (keywords.size > MAX_HISTORY_SIZE) {
            // After the insert the list holds at most 131 entries, so dropping index 130 removes
            // only the oldest one.
            keywords.removeAt(MAX_HISTORY_SIZE)
        }
        saveHistory()
    }

    fun clearHistory() {
        keywords.clear()
        saveHistory()
    }

    fun getRecentKeywords(): List<KeywordSuggestion> {
        return keywords.take(10).map { KeywordSuggestion(it, isRecent = true) }
    }

    /**
     * Case-insensitive substring match, limited to the three most recent hits.
     */
    fun getMatchingKeywords(filter: String): List<KeywordSuggestion> {
        return keywords
            .filter { it.lowercase().contains(filter.lowercase()) }
            .take(RECENT_KEYWORDS_SIZE)
            .map { KeywordSuggestion(it, isRecent = true) }
    }

    companion object {
        private const val PREF_ID = "search_history_json"
        private const val RECENT_KEYWORDS_SIZE = 3
        /**
         * 3 * 30 + 40 caps the stored history at 130 keywords.
         */
        private const val MAX_HISTORY_SIZE = RECENT_KEYWORDS_SIZE * 30 + 40
    }
}
