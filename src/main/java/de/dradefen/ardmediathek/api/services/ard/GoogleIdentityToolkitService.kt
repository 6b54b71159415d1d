/*
 * Declares two POST calls, password sign-in and sending a password-reset code, together with the
 * request bodies they carry as JSON. Both take the API key as the key query parameter plus a
 * Referer header, and the returned Call sends nothing until it is executed or enqueued.
 */
package de.dradefen.ardmediathek.api.services.ard

import com.squareup.moshi.JsonClass
import de.dradefen.ardmediathek.api.model.ard.tvlogin.EmailPasswordAuthenticationResult
import de.dradefen.ardmediathek.api.model.ard.tvlogin.PasswordResetResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit service for the account endpoints of the Google Identity Toolkit REST API.
 */
interface GoogleIdentityToolkitService {

    /**
     * Content-Type defaults to JSON, so callers supply only the body, key and referer.
     */
    @POST("/v1/accounts:signInWithPassword")
    fun signInWithPassword(
        @Body loginRequest: LoginRequest,
        @Query("key") key: String,
        @Header("Referer") referer: String,
        @Header("Content-Type") contentType: String = "application/json"
    ): Call<EmailPasswordAuthenticationResult>

    @POST("/v1/accounts:sendOobCode")
    fun resetPassword(
        @Body passwordResetRequest: PasswordResetRequest,
        @Query("key") key: String,
        @Header("Referer") referer: String,
        @Header("Content-Type") contentType: String = "application/json"
    ) : Call<PasswordResetResult>

    @JsonClass(generateAdapter = true)
    class LoginRequest(
        val email: String,
        val password: String,
        val returnSecureToken: Boolean = true
    )

    /**
     * requestType defaults to PASSWORD_RESET, so callers set only the email.
     */
    @JsonClass(generateAdapter = true)
    class PasswordResetRequest(
        val email: String,
        val requestType: String = "PASSWORD_RESET"
    )
}
