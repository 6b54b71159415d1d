/*
 * Fetches pages and single widgets from the network and maps them into the PageData and
 * WidgetEntity shapes that DatabasePageStore stores. The channels page comes from a GraphQL query
 * through Apollo's Rx2 adapter, while highlights, editorial pages and widgets come from
 * EditorialApi Retrofit calls turned into Singles. Each response passes through a mapper that
 * throws CacheException with code 1 when the payload is missing or has no widgets, and map turns
 * that into an error on the Single.
 */
package app.page.repository

import app.CacheException
import app.api.EditorialApi
import app.morepage.query.MorePageQuery
import app.morepage.query.data.MorePageData
import app.network.toSingle
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import de.dradefen.ardmediathek.api.model.ard.editorial.EditorialPage
import de.dradefen.ardmediathek.api.model.ard.page.HighlightsPage
import de.dradefen.ardmediathek.api.model.ard.widget.Widget
import de.dradefen.ardmediathek.data.database.cache.WidgetEntity
import de.dradefen.ardmediathek.data.database.cache.WidgetMapper
import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.page.PageEntity
import io.reactivex.functions.Function
import retrofit2.Call

class NetworkPageSource(
        private val apolloClient: ApolloClient,
        private val pageService: EditorialApi
) : PageRemoteSource {

    /**
     * singleOrError turns the query stream into a Single that errors unless it emits exactly one
     * response.
     */
    override fun fetchChannels() = Rx2Apollo.from(apolloClient.query(MorePageQuery.builder().client("ard").compilationId("channels").build()))
            .singleOrError()
            .map(ChannelsResponseMapper)

    override fun fetchEditorial(
            channel: String,
            pageName: String
    ) = toEditorialSingle(channel, pageName, pageService.fetchEditorialAnonymous(channel, pageName))

    /**
     * Uses the non-anonymous fetchEditorial call with the device token and type, and the result is
     * mapped exactly as in fetchEditorial.
     */
    override fun fetchEditorialWithTarget(
            deviceToken: String,
            deviceType: String,
            channel: String,
            pageName: String
    ) = toEditorialSingle(
            channel,
            pageName,
            pageService.fetchEditorial(deviceToken, channel, pageName, deviceType)
    )

    override fun fetchHighlights(channel: String) =
            toHighlightsSingle(channel, pageService.fetchHome(channel))

    override fun fetchHighlightsWithChannel(deviceToken: String, deviceType: String, channel: String) =
            toHighlightsSingle(channel, pageService.fetchHomeAuthorized(channel, deviceToken, deviceType))

    /**
     * Returns one widget, mapped by WidgetResponseMapper, rather than a whole page.
     */
    override fun fetchWidget(
            channel: String,
            name: String,
            offset: Int,
            pageSize: Int,
            tabName: String,
            widgetId: String
    ) = toWidgetSingle(
            pageService.fetchEditorialWidget(widgetId, name, channel, tabName, offset, pageSize)
    )

    private fun toHighlightsSingle(channel: String, call: Call<HighlightsPage>) =
            call.toSingle().map(HighlightsPageMapper(channel))

    private fun toEditorialSingle(
            channel: String,
            pageName: String,
            call: Call<EditorialPage>
    ) = call.toSingle().map(EditorialPageMapper(channel, pageName))

    private fun toWidgetSingle(call: Call<Widget>) =
            call.toSingle().map(WidgetResponseMapper)

    private object ChannelsResponseMapper : Function<Response<*>, PageData<List<WidgetEntity>>> {

        override fun apply(response: Response<*>): PageData<List<WidgetEntity>> {
            // The safe cast yields null for a missing or differently typed payload, so both cases
            // end in the same exception as a null page.
            val data = response.data() as? MorePageData
            if (data?.page() == null) {
                throw CacheException(1, "Channel highlights were null")
            }

            // Widgets are tagged with the page name "channels". The page entity uses channel "ard"
            // and an empty map where the other mappers pass the tracking map, which matches
            // DatabasePageStore.loadChannels.
            val widgets = WidgetMapper.mapChannelsToWidgets("channels", data)
            if (widgets.isEmpty()) {
                throw CacheException(1, "Channel highlights were empty")
            }
            val pageEntity = PageEntity("channels", "ard", emptyMap())

            return PageData(widgets, pageEntity)
        }
    }

    private class HighlightsPageMapper(
            private val channel: String
    ) : Function<HighlightsPage, PageData<List<WidgetEntity>>> {

        override fun apply(page: HighlightsPage): PageData<List<WidgetEntity>> {
            if (page.widgets.isEmpty()) {
                throw CacheException(1, "Highlights were empty for $channel")
            }

            // Each widget gets its list position, the channel and the fixed page name
            // "highlights", the same name that loadHighlights reads.
            val widgets = page.widgets.mapIndexed { index, widget ->
                WidgetMapper.toWidgetEntity(widget, index, channel, "highlights")
            }
            val pageEntity = PageEntity("highlights", channel, WidgetMapper.trackingToMap(page.tracking))

            return PageData(widgets, pageEntity)
        }
    }

    private class EditorialPageMapper(
            private val channel: String,
            private val pageName: String
    ) : Function<EditorialPage, PageData<List<WidgetEntity>>> {

        override fun apply(editorial: EditorialPage): PageData<List<WidgetEntity>> {
            if (editorial.widgets.isEmpty()) {
                throw CacheException(1, "Editorial page widgets returned were null")
            }

            // This is the same mapping as for highlights but with the requested page name, so
            // loadEditorial finds the rows under that name.
            val widgets = editorial.widgets.mapIndexed { index, widget ->
                WidgetMapper.toWidgetEntity(widget, index, channel, pageName)
            }

            if (widgets.isEmpty()) {
                throw CacheException(1, "Editorial widgets were empty")
            }
            val pageEntity = PageEntity(
                    pageName,
                    channel,
                    WidgetMapper.trackingToMap(editorial.tracking)
            )

            return PageData(widgets, pageEntity)
        }
    }

    private object WidgetResponseMapper : Function<Widget, WidgetEntity> {

        /**
         * Maps with index 0, channel "ard" and an empty page name, whatever channel and name the
         * request used.
         */
        override fun apply(widget: Widget): WidgetEntity {
            return WidgetMapper.toWidgetEntity(widget, 0, "ard", "")
        }
    }
}
