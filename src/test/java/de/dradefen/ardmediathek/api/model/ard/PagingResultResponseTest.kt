/*
 * Checks Moshi's adapter for PagingResultResponse<ConsumeProgressResource>, taken from a Moshi
 * built with no added factories. A page must read, map to data classes and round-trip, and a page
 * without total must be refused.
 */
package de.dradefen.ardmediathek.api.model.ard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import de.dradefen.ardmediathek.api.model.ard.personalization.ConsumeProgressResource
import org.junit.Assert.assertEquals
import org.junit.Test

class PagingResultResponseTest {

    private val adapter: JsonAdapter<PagingResultResponse<ConsumeProgressResource>> = Moshi.Builder().build()
        .adapter(Types.newParameterizedType(PagingResultResponse::class.java, ConsumeProgressResource::class.java))

    @Test
    fun readsAProgressPageThroughTheCheckedInAdapters() {
        // The unknown "extra" key is skipped rather than causing a failure.
        val page = adapter.fromJson(
            """{"elements":[{"consumeDate":"2026-12-01T20:15:00Z","itemCrid":"crid://v1","position":125,"userId":"u1"}],
               "page":0,"size":20,"total":1,"extra":true}"""
        )!!
        assertEquals(listOf(ConsumeProgressResource("2026-12-01T20:15:00Z", "crid://v1", 125, "u1")), page.elements)
        assertEquals(1, page.total)
        // Writing the page and reading it back must give an equal object, which checks the writer
        // against the reader.
        assertEquals(page, adapter.fromJson(adapter.toJson(page)))
    }

    @Test(expected = JsonDataException::class)
    fun refusesAPageWithoutItsTotal() {
        // With "total" absent, fromJson must throw JsonDataException rather than returning a
        // default.
        adapter.fromJson("""{"elements":[],"page":0,"size":20}""")
    }
}
