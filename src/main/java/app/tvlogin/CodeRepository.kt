/*
 * Requests a new TV login code from the source and converts the API result into the UI model. The
 * private mapper copies the user code, expiry, polling interval and the QR, token and verification
 * URLs field by field, without checking any of them.
 */
package app.tvlogin

import app.data.tvlogin.TvLoginSource
import de.dradefen.ardmediathek.api.model.ard.tvlogin.CreateCodeResult
import de.dradefen.ardmediathek.domain.uimodels.tvlogin.TvLoginModel
import io.reactivex.functions.Function
import io.reactivex.Single

class CodeRepository(private val source: TvLoginSource) {

    fun createCode(): Single<TvLoginModel> {
        return source.createCode().map(CodeMapper)
    }

    private object CodeMapper : Function<CreateCodeResult, TvLoginModel> {
        override fun apply(result: CreateCodeResult): TvLoginModel {
            return TvLoginModel(
                code = result.user_code,
                expiresIn = result.expires_in,
                interval = result.interval,
                qrCodeUrl = result.qr_code_uri,
                tokenUrl = result.token_uri,
                verificationUrl = result.verification_uri,
            )
        }
    }
}
