/*
 * Turns a configured Retrofit into implementations of the app's API interfaces. Each method only
 * calls Retrofit.create, so the Retrofit passed in decides the base URL, converters and OkHttp
 * client behind every call. The caller must therefore pair each service with the right Retrofit
 * built by NetworkConfig.
 */
package app.di.provider

import app.api.ConsumeProgressApi
import app.api.EditorialApi
import app.api.LiveApi
import app.api.RecommendationApi
import app.api.SearchApi
import app.api.SeriesApi
import app.api.TvLoginApi
import app.api.WatchlistApi
import app.api.content.StaticContentApi
import app.auth.api.GoogleTokenApi
import app.auth.api.LogoutApi
import retrofit2.Retrofit

class ServiceFactory {

    fun createAccountAuthService(retrofit: Retrofit): LogoutApi =
        retrofit.create(LogoutApi::class.java)

    fun createChannelService(retrofit: Retrofit): StaticContentApi =
        retrofit.create(StaticContentApi::class.java)

    fun createPageService(channelRetrofit: Retrofit): EditorialApi =
        channelRetrofit.create(EditorialApi::class.java)

    fun createGoogleAuthService(retrofit: Retrofit): GoogleTokenApi =
        retrofit.create(GoogleTokenApi::class.java)

    /**
     * The parameter name suggests the accounts Retrofit, but any instance is accepted. The same
     * applies to the progress, recommendations, search and watchlist services.
     */
    fun createLiveService(accountsRetrofit: Retrofit): LiveApi =
        accountsRetrofit.create(LiveApi::class.java)

    fun createProgressService(accountsRetrofit: Retrofit): ConsumeProgressApi =
        accountsRetrofit.create(ConsumeProgressApi::class.java)

    fun createRecommendationsService(accountsRetrofit: Retrofit): RecommendationApi =
        accountsRetrofit.create(RecommendationApi::class.java)

    fun createSearchService(accountsRetrofit: Retrofit): SearchApi =
        accountsRetrofit.create(SearchApi::class.java)

    fun createSeriesService(retrofit: Retrofit): SeriesApi =
        retrofit.create(SeriesApi::class.java)

    fun createTvLoginService(retrofit: Retrofit): TvLoginApi =
        retrofit.create(TvLoginApi::class.java)

    fun createWatchlistService(accountsRetrofit: Retrofit): WatchlistApi =
        accountsRetrofit.create(WatchlistApi::class.java)
}
