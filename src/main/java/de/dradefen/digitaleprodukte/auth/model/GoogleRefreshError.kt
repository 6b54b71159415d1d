/*
 * Holds one error's code, message and status, all required and non-null.
 */
package de.dradefen.digitaleprodukte.auth.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleRefreshError(val code: Int, val message: String, val status: String) {
    companion object
}
