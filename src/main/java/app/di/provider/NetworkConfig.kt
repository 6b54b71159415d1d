/*
 * Builds the app's networking objects from constructor settings: Moshi, interceptors, OkHttp
 * clients, an Apollo client and one Retrofit per base URL. The factories feed each other, so
 * callers create interceptors and Moshi first, pass them into createOkHttpClient or
 * createAuthenticatedOkHttpClient, and then hand a resulting client to the Retrofit or Apollo
 * factories. Both client factories share one interceptor order and the same conditional mock and
 * logging steps, while createIdentityRetrofit builds its own client. Nothing is cached, so each
 * call returns a new object.
 */
package app.di.provider

import android.content.res.AssetManager
import app.auth.api.GoogleTokenApi
import app.auth.interceptor.AuthInterceptor
import app.auth.interceptor.StaticTokenInterceptor
import app.auth.interceptor.TokenAuthenticator
import app.auth.storage.TokenStore
import app.mock.MockInterceptor
import app.mock.MockResponses
import com.apollographql.apollo.ApolloClient
import com.squareup.moshi.Moshi
import network.useragent.UserAgentInterceptor
import network.server.ServerInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * timeoutSeconds is used only as the connect timeout. clientToken may stay null and is passed
 * unchanged to both token interceptors.
 */
class NetworkConfig(

    private val authBaseUrl: String,
    private val useAuthInterceptor: Boolean,
    private val logLevel: HttpLoggingInterceptor.Level,

    private val cacheEnabled:Boolean,
    private val apolloServerUrl:String,

    private val userAgent: String,
    private val assetManager: AssetManager,

    private val clientToken: String? = null,
    private val accountsBaseUrl:String = "https://accounts.broadcaster.example/",
    private val programmeUrl:String = "https://programme.broadcaster.example",
    private val timeoutSeconds: Long = 10

) {

    /**
     * createAuthenticatedOkHttpClient registers the result as the OkHttp authenticator, which
     * OkHttp consults after a 401 response.
     */
    fun createAuthRepository(tokenDataStore:TokenStore, authApi: GoogleTokenApi) =
        TokenAuthenticator(tokenStore = tokenDataStore, api = authApi)


    /**
     * Combines the shared MockResponses with the constructor's AssetManager. The client factories
     * add it only when useAuthInterceptor is true.
     */
    fun createAssetRepository(dataStore: MockResponses): MockInterceptor =
        MockInterceptor(dataStore, assetManager)

    fun createDataStore(): MockResponses = MockResponses()
    fun createMoshi(): Moshi {
        return Moshi.Builder().build()
    }
    fun createApolloClient(okHttpClient: OkHttpClient): ApolloClient {

        // Auto persisted queries follow cacheEnabled, and queries are sent as HTTP GET through the
        // supplied client's interceptors.
        return ApolloClient.builder()
            .enableAutoPersistedQueries(cacheEnabled)
            .useHttpGetMethodForQueries(true)
            .serverUrl(apolloServerUrl)
            .okHttpClient(okHttpClient)
            .build()
    }

    fun createAuthenticatedOkHttpClient(authInterceptor: StaticTokenInterceptor, mockInterceptor: MockInterceptor,
                                        userAgentInterceptor: UserAgentInterceptor, authenticator: TokenAuthenticator)
            : OkHttpClient {

        // Interceptors run in the order added: ServerInterceptor, then the static-token
        // interceptor, then user agent, then optionally mock and logging. Read and write timeouts
        // keep OkHttp's defaults.
        val builder = OkHttpClient.Builder()
            .addInterceptor(ServerInterceptor())
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .authenticator(authenticator)
            .addInterceptor(authInterceptor)
            .addInterceptor(userAgentInterceptor)

        // Added after the header interceptors, so it sees requests already modified by them.
        if(useAuthInterceptor)
            builder.addInterceptor(mockInterceptor)

        // Logging goes last so it records the request as changed by every earlier interceptor. At
        // Level.NONE no logger is added.
        if (logLevel != HttpLoggingInterceptor.Level.NONE) {
            builder.addInterceptor(HttpLoggingInterceptor().apply {
                level = logLevel
            })
        }
        return builder.build()
    }

    /**
     * Same chain as createAuthenticatedOkHttpClient, but it uses AuthInterceptor and sets no
     * authenticator, so a 401 response reaches the caller without a retry.
     */
    fun createOkHttpClient(authInterceptor: AuthInterceptor, userAgentInterceptor: UserAgentInterceptor,
                                mockInterceptor: MockInterceptor) : OkHttpClient {

        val builder = OkHttpClient.Builder()
            .addInterceptor(ServerInterceptor())
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .addInterceptor(authInterceptor)
            .addInterceptor(userAgentInterceptor)

        if(useAuthInterceptor)
            builder.addInterceptor(mockInterceptor)

        if (logLevel != HttpLoggingInterceptor.Level.NONE) {
            builder.addInterceptor(HttpLoggingInterceptor().apply {
                level = logLevel
            })
        }
        return builder.build()
    }

    fun createChannelRepository(tokenDataStore:TokenStore) =
        AuthInterceptor(tokenStore = tokenDataStore, token = clientToken)

    fun createAuthApi(): StaticTokenInterceptor = StaticTokenInterceptor(clientToken)
    fun createUserAgentInterceptor() = UserAgentInterceptor(userAgent)

    // special case for GoogleTokenAPI
    fun createIdentityRetrofit(moshi: Moshi): Retrofit {

        // Separate client with only ServerInterceptor and optional logging: no token, user-agent,
        // mock or authenticator, and default timeouts.
        val builder = OkHttpClient.Builder()
            .addInterceptor(ServerInterceptor())

        if (logLevel != HttpLoggingInterceptor.Level.NONE) {
            builder.addInterceptor(HttpLoggingInterceptor().apply {
                level = logLevel
            })
        }

        // Scalars is registered before Moshi, so String and primitive bodies are handled as plain
        // text and every other type falls through to Moshi. Calls may return RxJava 2 types.
        return Retrofit.Builder()
            .baseUrl("https://identitytoolkit.googleapis.com")
            .client(
                builder.build()
            )
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun createAuthRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit =
        Retrofit.Builder()
            .baseUrl(authBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()


    fun createChannelRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit =
        Retrofit.Builder()
            .baseUrl("https://www.channel.example/")
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    fun createProgrammeRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit =
        Retrofit.Builder()
            .baseUrl(programmeUrl)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    fun createAccountsRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit =
        Retrofit.Builder()
            .baseUrl(accountsBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
}
