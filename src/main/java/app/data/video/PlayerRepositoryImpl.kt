/*
 * Runs GraphQL queries through the shared ApolloClient, wraps them as RxJava Singles, and maps
 * each response into a PageData that pairs a content entity with a PageEntity holding tracking
 * data. loadPlayerPage picks a stream URL and a subtitle URL and reads flags and metadata. It
 * hands nested parts to private builders for related teasers, recommended teasers and two tracking
 * maps. loadCompilationPage turns the widget of one numbered compilation page into a WidgetEntity
 * of teasers. The class implements CompilationRepository and keeps no state besides the client.
 */
package app.data.video

import app.morepage.query.MorePageQuery
import app.morepage.query.PlayerPageQuery
import app.teaser.detail.NielsenFragment
import app.util.DateUtils
import app.CacheException
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.page.PageEntity
import de.dradefen.ardmediathek.data.database.teaser.TeaserEntity
import de.dradefen.ardmediathek.data.database.teaser.TeaserFactory
import de.dradefen.ardmediathek.data.database.video.VideoEntity
import de.dradefen.ardmediathek.data.database.cache.WidgetEntity
import de.dradefen.ardmediathek.data.database.cache.WidgetMapper
import io.reactivex.Single

class PlayerRepositoryImpl(
    private val apolloClient: ApolloClient
) : CompilationRepository {

    override fun loadPlayerPage(clipId: String, clientId: String): Single<PageData<VideoEntity>> {
        val query = PlayerPageQuery.builder()
            .client(clientId)
            .clipId(clipId)
            .deviceType(DEV_TYPE)
            .build()
        // singleOrError turns the query Observable into a Single that fails if the query emits no
        // response or more than one. Any exception thrown inside map reaches the subscriber as an
        // error.
        return Rx2Apollo.from(apolloClient.query(query))
            .singleOrError()
            .map { response ->
                val playerPage = (response.data() as PlayerPageQuery.Data?)?.playerPage
                    ?: throw CacheException(1, "Player page was null for: $clipId")

                val mediaCollection = playerPage.mediaCollection

                // Missing values get defaults here, so only a missing player page or a missing
                // playable stream aborts the mapping.
                val maturityRating = playerPage.maturityContentRating ?: "NONE"
                var translationWebUrl = mediaCollection?.subtitleWebVTTUrl() ?: ""
                val isBlockedByFsk = playerPage.blockedByFsk ?: false
                val isGeoBlocked = playerPage.geoblocked ?: false
                val isLiveStream = mediaCollection?.isLive ?: false

                if (isLiveStream) {
                    // mediaCollection cannot be null here, because isLiveStream is true only when
                    // the collection exists. Live streams replace the WebVTT URL with the first
                    // subtitle stream from the alternative media, or with "" if none is found.
                    translationWebUrl = findSubtitleUrl(mediaCollection!!)
                }

                // Take the first HLS stream of each media array
                var streamUrl = ""
                // The inner break leaves only the inner loop. Each later wrapper with a match
                // overwrites streamUrl, so the value kept comes from the last wrapper that has an
                // .m3u8 first entry.
                for (wrapper in mediaCollection?.mediaArray ?: emptyList()) {
                    // A wrapper without a stream array is skipped.
                    for (item in wrapper.mediaStreamArray ?: continue) {
                        // Only the first entry of each stream array is checked. An item whose
                        // first entry lacks ".m3u8" is skipped even if later entries contain it.
                        item.stream?.takeIf { it.isNotEmpty() }?.first()?.takeIf {
                            it.contains(".m3u8")
                        } ?: continue

                        streamUrl = item.stream!!.first()

                        break
                    }
                }

                // A clip blocked by FSK or geoblocking still yields an entity with an empty
                // streamUrl, so its blocked flags can be shown. Any other clip without an HLS
                // stream fails the Single.
                if (streamUrl.isEmpty() && !isBlockedByFsk && !isGeoBlocked) {
                    throw CacheException(
                        1,
                        "Stream url was null for: $clipId. Streams: ${mediaCollection?.mediaArray}"
                    )
                }

                // Protocol-relative URLs get an https scheme
                if (!streamUrl.startsWith("https:") && streamUrl.startsWith("//")) {
                    streamUrl = "https://${streamUrl.removePrefix("//")}"
                }

                // Without a pixel config the Nielsen tracker builds the metadata from the video.
                val nielsenFragment = playerPage.playerConfig.pixelConfig.firstOrNull()?.agfMetaDataSDK()?.fragments?.nielsenFragment
                // Without a pixel config entry or fragment, nielsenParams is an empty map rather
                // than null.
                val nolC0 = nielsenFragment?.let { buildNielsenMetadata(it) } ?: HashMap()
                val trackingFragment = playerPage.tracking.fragments.trackingFragment
                val atiMetadata = WidgetMapper.trackingFragmentToMap(trackingFragment)
                // The raw tracking map goes to the PageEntity. Only its "atiCustomVars" entry,
                // flattened to strings, goes into the VideoEntity.
                val atiCustomVars = buildCustomVars(atiMetadata)

                val epgUrl = playerPage.image?.fragments?.teaserZImageFragment?.src ?: ""

                val title = playerPage.title
                val showTitle = playerPage.show?.title ?: ""
                val synopsis = playerPage.synopsis ?: ""
                // A missing media collection or duration gives a duration of 0.
                val length = mediaCollection?.duration?.toLong() ?: 0L

                val broadcastTimestamp = DateUtils.parseIsoMillis(playerPage.broadcastedOn)
                val expirationTimestamp = DateUtils.parseIsoMillis(playerPage.availableTo)
                val videoStation = playerPage.publicationService.partner ?: ""
                val station = TeaserFactory.normalizeChannel(videoStation, DEFAULT_CHANNEL)


                // The cache time is taken when the response is mapped, not when the Single is
                // subscribed.
                val cacheCreationTimestamp = System.currentTimeMillis()


                val entity = VideoEntity(
                    id = playerPage.id,
                    imageUrl = epgUrl,
                    streamUrl = streamUrl,
                    streamSubtitleUrl = translationWebUrl,
                    title = title,
                    showName = showTitle,
                    synopsis = synopsis,
                    duration = length,
                    broadcastDate = broadcastTimestamp,
                    expirationDate = expirationTimestamp,
                    channelId = station,
                    nielsenParams = nolC0,
                    atiParams = atiCustomVars,
                    geoBlocked = isGeoBlocked,
                    contentRatingLocked = isBlockedByFsk,
                    contentRating = maturityRating,
                    cachedTime = cacheCreationTimestamp,
                    targetLink = ""
                )

                // Related teasers are stored in mediaTracks and recommendations in audioTracks.
                // Both lists are empty when the page has none.
                entity.mediaTracks = buildRelates(playerPage)
                entity.audioTracks = buildRecommendations(playerPage)

                // The page record is named after the requested clipId rather than playerPage.id,
                // and its channel is always DEFAULT_CHANNEL.
                val pageEntity = PageEntity(
                    name = clipId,
                    channel = DEFAULT_CHANNEL,
                    tracking = atiMetadata
                )

                PageData(entity, pageEntity)
            }
    }
    override fun loadCompilationPage(
        clientId: String,
        compilationId: String,
        pageNumber: Int
    ): Single<PageData<WidgetEntity>> {
        val query = MorePageQuery.builder()
            .client(clientId)
            .compilationId(compilationId)
            .pageNumber(pageNumber)
            .build()
        return Rx2Apollo.from(apolloClient.query(query))
            .map { response ->
                val morePage = (response.data() as MorePageQuery.Data?)?.morePage
                    ?: throw CacheException(1, "Compilations page returned null for: $compilationId")
                // A response without a widget throws here, and the error reaches the subscriber
                // through map.
                val widget = morePage.widget()!!
                val teasers = mutableListOf<TeaserEntity>()
                // Missing teasers give a widget with an empty teaser list instead of an error.
                for (node in widget.teasers() ?: emptyList()) {
                    val fragment = node.fragments().teaserDetail()
                    teasers.add(TeaserFactory.createDaserste(fragment))
                }
                // The widget channel is the clientId passed in, while the PageEntity below always
                // uses DEFAULT_CHANNEL.
                val entity = WidgetEntity(
                    id = widget.id(),
                    position = 0,
                    title = widget.title(),
                    type = widget.type().rawValue(),
                    page = "compilations",
                    channel = clientId,
                    teasers = teasers,
                    personalized = false,
                    compilationType = "editorial"
                )
                val trackingFragment = morePage.tracking().fragments().trackingFragment()
                val clickMetadata = WidgetMapper.trackingFragmentToMap(trackingFragment)
                PageData(
                    entity,
                    PageEntity(name = "compilations", channel = DEFAULT_CHANNEL, tracking = clickMetadata)
                )
            }
            .singleOrError()
    }
    // Subtitle URL of the first alternative media entry named "untertitel"
    private fun findSubtitleUrl(mediaCollection: PlayerPageQuery.MediaCollection): String {
        for (alternative in mediaCollection.alternativeMediaArray) {
            val firstName = alternative.type?.firstOrNull()
            // Only the first type entry of each alternative is compared, and the match is
            // case-sensitive.
            if (firstName != "untertitel") continue

            val streams = alternative.mediaArray?.firstOrNull()?.mediaStreamArray
            // An alternative that matches but has no stream array is passed over for the next
            // match. A match with an empty array or an empty stream list ends the search with "".
            if (streams != null) {
                return streams.firstOrNull()?.stream?.firstOrNull() ?: ""
            }
        }
        return ""
    }

    private fun buildRelates(playerPage: PlayerPageQuery.PlayerPage): List<TeaserEntity> {
        val relates = mutableListOf<TeaserEntity>()
        // forEachIndexed passes each teaser's position in the list, counted from 0, to
        // fromTeaserFragment along with the page id.
        playerPage.relates?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, relate ->
            val fragment = relate.fragments.getteaserDetail()
            val channel = with(TeaserFactory) { fragment.resolveTeaserChannel() }
            relates.add(TeaserFactory.fromTeaserFragment(channel, fragment, playerPage.id, index))
        }
        return relates
    }

    private fun buildRecommendations(playerPage: PlayerPageQuery.PlayerPage): List<TeaserEntity> {
        val recommendations = mutableListOf<TeaserEntity>()
        playerPage.recommendations?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, recommendation ->
            val fragment = recommendation.fragments.getteaserDetail()
            val channel = with(TeaserFactory) { fragment.resolveTeaserChannel() }
            // Recommendations pass playerPage.id with "-recommendations" appended, which differs
            // from the value buildRelates passes, while indices again start at 0.
            recommendations.add(TeaserFactory.fromTeaserFragment(channel, fragment, playerPage.id + "-recommendations", index))
        }
        return recommendations
    }

    private fun buildNielsenMetadata(nielsenFragment: NielsenFragment): HashMap<String, String> {
        // Every one of the 16 keys is always present. Nullable fragment fields become "", so no
        // key maps to null.
        val nielsenMetadata = HashMap<String, String>()
        nielsenMetadata["assetid"] = nielsenFragment.assetId
        nielsenMetadata["type"] = nielsenFragment.type
        nielsenMetadata["program"] = nielsenFragment.program
        nielsenMetadata["title"] = nielsenFragment.title
        nielsenMetadata["length"] = nielsenFragment.length
        nielsenMetadata["nol_c0"] = nielsenFragment.nolC0 ?: ""
        nielsenMetadata["nol_c2"] = nielsenFragment.nolC2
        nielsenMetadata["nol_c5"] = nielsenFragment.nolC5
        nielsenMetadata["nol_c7"] = nielsenFragment.nolC7
        nielsenMetadata["nol_c8"] = nielsenFragment.nolC8 ?: ""
        nielsenMetadata["nol_c9"] = nielsenFragment.nolC9
        nielsenMetadata["nol_c10"] = nielsenFragment.nolC10
        nielsenMetadata["nol_c12"] = nielsenFragment.nolC12 ?: ""
        nielsenMetadata["nol_c15"] = nielsenFragment.nolC15 ?: ""
        nielsenMetadata["nol_c16"] = nielsenFragment.nolC16 ?: ""
        nielsenMetadata["nol_c18"] = nielsenFragment.nolC18
        return nielsenMetadata
    }

    private fun buildCustomVars(atiMetadata: Map<String, Any?>): HashMap<String, String> {
        val atiCustomVars = HashMap<String, String>()
        val atiCustomVarsObj = atiMetadata["atiCustomVars"]
        // Any other shape of the "atiCustomVars" entry, including a missing one, gives an empty
        // map. A non-String key throws ClassCastException. Values are converted with toString, so
        // {"a": 3} becomes {"a": "3"}, and a null value becomes "null".
        if (atiCustomVarsObj is Map<*, *>) {
            for ((key, value) in atiCustomVarsObj) {
                atiCustomVars[key as String] = value.toString()
            }
        }
        return atiCustomVars
    }

    companion object {
        /**
         * Device type sent with every player page query.
         */
        private const val DEV_TYPE = "mobile"
        /**
         * Channel written to every PageEntity built here.
         */
        private const val DEFAULT_CHANNEL = "ard"
    }
}
