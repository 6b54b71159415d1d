/*
 * Contract for checking a TV login token and creating a new login code, each as a Single.
 */
package app.data.tvlogin

import de.dradefen.ardmediathek.api.model.ard.tvlogin.CheckTokenResult
import de.dradefen.ardmediathek.api.model.ard.tvlogin.CreateCodeResult
import io.reactivex.Single

interface TvLoginSource {
    fun checkToken(token: String): Single<CheckTokenResult>
    fun createCode(): Single<CreateCodeResult>
}
