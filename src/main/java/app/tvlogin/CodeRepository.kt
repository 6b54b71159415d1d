package app.tvlogin

import app.data.tvlogin.TvLoginRemoteSource
import de.dradefen.ardmediathek.api.model.ard.tvlogin.CreateCodeResult
import de.dradefen.ardmediathek.domain.uimodels.tvlogin.TvLoginModel
import io.reactivex.functions.Function
import io.reactivex.Single

class CodeRepository(private val source: TvLoginRemoteSource) {

    fun createCode(): Single<TvLoginModel> {
        return source.createCode().map(CodeMapper)
    }

    /**
     * Copies the result field by field; each URI field is passed unchanged into the matching URL
     * field of the model.
     */
    private object CodeMapper : Function<CreateCodeResult, TvLoginModel> {
        override fun apply(result: CreateCodeResult): TvLoginModel {
            return TvLoginModel(
                code = result.userCode,
                expiresIn = result.expiresIn,
                interval = result.interval,
                qrCodeUrl = result.qrCodeUri,
                tokenUrl = result.tokenUri,
                verificationUrl = result.verificationUri,
            )
        }
    }
}
