/*
 * Combines local and remote sources from RepositoryModule into the guide, series and video-by-id
 * repositories. The cache flag given at construction reaches only the series repository, and each
 * call builds a new repository.
 */
package app.data.cache.module

import app.data.search.SearchSource
import app.data.video.CompilationRepository
import app.data.video.PlayerRepository
import app.data.video.VideoByIdRepository
import app.guide.repository.GuideLocalSource
import app.guide.repository.GuideRemoteSource
import app.guide.repository.GuideRepository
import app.series.repository.LocalSeriesSource
import app.series.repository.RemoteSeriesSource
import app.series.repository.SeriesRepository

class UseCaseFactory(private val cacheEnabled: Boolean) {

    fun createLoader(
        localSource: GuideLocalSource,
        remoteSource: GuideRemoteSource
    ): GuideRepository =
        GuideRepository(localSource, remoteSource)

    /**
     * This is the only repository here that receives cacheEnabled, and it also takes a search
     * source.
     */
    fun createEditor(
        localSource: LocalSeriesSource,
        remoteSource: RemoteSeriesSource,
        searchSource: SearchSource
    ): SeriesRepository =
        SeriesRepository(localSource, remoteSource, searchSource, cacheEnabled)

    /**
     * Takes the player repository as the local side and the compilation repository as the remote
     * side.
     */
    fun createUpdater(
        cacheSource: PlayerRepository,
        remoteSource: CompilationRepository
    ): VideoByIdRepository =
        VideoByIdRepository(cacheSource, remoteSource)
}
