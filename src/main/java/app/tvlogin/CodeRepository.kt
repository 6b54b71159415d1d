package app.tvlogin

import app.data.tvlogin.TvLoginRemoteSource
import de.dradefen.ardmediathek.api.model.ard.tvlogin.CreateCodeResult
import de.dradefen.ardmediathek.domain.uimodels.tvlogin.TvLoginModel
import g.b.c0.g_2
import g.b.t

class CodeRepository(private val source: TvLoginRemoteSource) {

    fun createCode(): t<TvLoginModel> {
        return source.createCode().n(CodeMapper)
    }

    /**
     * Copies the result field by field; each URI field is passed unchanged into the matching URL
     * field of the model.
     */
    private object CodeMapper : g_2<CreateCodeResult, TvLoginModel> {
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
