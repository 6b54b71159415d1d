/*
 * Thin wrapper over TvLoginApi: each method passes its call through toSingle and adds no caching,
 * mapping or error handling of its own.
 */
package app.data.tvlogin

import app.api.TvLoginApi
import app.network.toSingle
import de.dradefen.ardmediathek.api.model.ard.tvlogin.CheckTokenResult
import de.dradefen.ardmediathek.api.model.ard.tvlogin.CreateCodeResult
import io.reactivex.Single

class TvLoginRepository(private val tvLoginApi: TvLoginApi) : TvLoginSource {

    override fun checkToken(token: String): Single<CheckTokenResult> {
        return toSingle(tvLoginApi.checkToken(token))
    }

    override fun createCode(): Single<CreateCodeResult> {
        return toSingle(tvLoginApi.createCode())
    }

}
