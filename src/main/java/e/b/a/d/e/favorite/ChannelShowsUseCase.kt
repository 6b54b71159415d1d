/*
 * Turns a channel's stored series into an A–Z display page. loadChannelShows chooses either a
 * refresh or the stored data, based on Params.refresh. ChannelShowsMapper then converts each
 * emitted PageData into a flat list, putting an AlphabetLetter header before each run of shows
 * that share a letter. Shows whose letter is "#" are held back and placed after all lettered
 * groups under a single "#" header.
 */
package e.b.a.d.e.favorite

import app.series.repository.SeriesRepository
import app.mapper.ItemMapper
import app.alphabet.AlphabetLetter
import app.common.DisplayItem
import app.model.Page
import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.series.SeriesEntity
import io.reactivex.Observable
import io.reactivex.functions.Function

class ChannelShowsUseCase(
    private val repository: SeriesRepository,
) {
    
    fun loadChannelShows(params: Params): Observable<Page<List<DisplayItem>>> {
        // With refresh set, the one-shot refresh result is lifted to an Observable, so both
        // branches have the same type and share the same mapper.
        val source = if (params.refresh) {
            repository.refreshChannelShows(params.channel).toObservable()
        } else {
            repository.loadChannelShows(params.channel)
        }
        return source.map(ChannelShowsMapper)
    }
    
    data class Params(
        val channel: String,
        val refresh: Boolean = false,
    )
    
    object ChannelShowsMapper : Function<PageData<List<SeriesEntity>>, Page<List<DisplayItem>>> {
        override fun apply(input: PageData<List<SeriesEntity>>): Page<List<DisplayItem>> {
            val list = ArrayList<DisplayItem>()
            val hashTag = ArrayList<SeriesEntity>()
            var previousLetter = ""
            // Sorting is by letter only, and Kotlin's sort is stable, so shows sharing a letter
            // keep their input order; for example, letters B, A, #, A give A header, A, A, B
            // header, B, # header, #.
            input.data.sortedWith(ShowNameComparator).forEach { story ->
                val letter = story.letter
                if (letter == "#") {
                    hashTag.add(story)
                    return@forEach
                }
                if (letter != previousLetter) {
                    list.add(AlphabetLetter(letter))
                }
                previousLetter = letter
                val model = ItemMapper.toModelFromDatabase(story)
                list.add(model)
            }
            if (hashTag.isNotEmpty()) {
                list.add(AlphabetLetter("#"))
                hashTag.forEach { story ->
                    val model = ItemMapper.toModelFromDatabase(story)
                    list.add(model)
                }
            }
            return Page(
                Page.PageType.AZ,
                list,
                input.page.tracking
            )
        }

        /**
         * Compares the letter strings with natural String ordering, which groups shows but does
         * not order them by name within a letter.
         */
        object ShowNameComparator : Comparator<SeriesEntity> {
            override fun compare(first: SeriesEntity, second: SeriesEntity): Int {
                return compareValues(first.letter, second.letter)
            }
        }
    }
}
