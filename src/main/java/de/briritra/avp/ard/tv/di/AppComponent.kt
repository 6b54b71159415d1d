/*
 * Dagger component for the TV app. Its builder binds the Application instance and takes nine
 * module or config objects, which TvApplication supplies before calling build. The listed modules
 * add Android injector bindings, along with network, API service and repository bindings. Each
 * worker type has its own inject method, which fills the fields of an existing worker instance
 * from this graph.
 */
package de.briritra.avp.ard.tv.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import app.config.IdlingResourceFactory
import app.config.PlayerModule
import app.config.PreferencesProvider
import app.config.TrackingConfig
import app.data.cache.module.DatabaseProvider
import app.data.cache.module.RepositoryModule
import app.data.cache.module.UseCaseFactory
import app.di.provider.NetworkConfig
import de.briritra.avp.ard.tv.TvApplication
import de.briritra.avp.ard.tv.workers.DeleteInvalidDataWorker
import de.briritra.avp.ard.tv.workers.SyncChannelRecommendationsWorker
import de.briritra.avp.ard.tv.workers.SyncDasersteHighlightsWorker
import de.briritra.avp.ard.tv.workers.SyncGuideWorker
import de.briritra.avp.ard.tv.workers.SyncHighlightsWorker
import de.briritra.avp.ard.tv.workers.SyncShowsWorker

@Component(
        modules = [
            AndroidInjectionModule::class,
            AssistantBuilder::class,

            TvPlayerActivityBuilder::class,
            TvSearchActivityBuilder::class,
            TvHomeCarouselFragmentBuilder::class,
            TvGenreFragmentBuilder::class,
            TvLiveFragmentBuilder::class,

            LegacyUpdateFragmentBuilder::class,

            NetworkModule::class,
            BaseApiServiceModule::class,
            BaseRepositoryModule::class

        ]
)

interface AppComponent : AndroidInjector<TvApplication> {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        /**
         * AppModule has a constructor argument, so Dagger cannot create it; it must be set before
         * build, or build throws.
         */
        fun appModule(appModule: AppModule): Builder

        fun playerModule(playerModule: PlayerModule): Builder

        fun idlingResourceFactory(idlingResourceFactory: IdlingResourceFactory): Builder

        fun preferencesProvider(preferencesProvider: PreferencesProvider): Builder

        fun trackingConfig(trackingConfig: TrackingConfig): Builder

        fun repositoryModule(module: RepositoryModule): Builder

        fun networkConfig(networkConfig: NetworkConfig): Builder

        fun databaseProvider(databaseProvider: DatabaseProvider): Builder

        fun useCaseFactory(useCaseFactory: UseCaseFactory): Builder

        fun build(): AppComponent
    }

    fun inject(worker: SyncGuideWorker)

    fun inject(worker: SyncDasersteHighlightsWorker)

    fun inject(worker: SyncHighlightsWorker)

    fun inject(worker: SyncShowsWorker)

    fun inject(worker: SyncChannelRecommendationsWorker)

    fun inject(worker: DeleteInvalidDataWorker)

}
