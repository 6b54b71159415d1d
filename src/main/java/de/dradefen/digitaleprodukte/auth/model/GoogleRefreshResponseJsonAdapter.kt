/*
 * Converts GoogleRefreshResponse to and from JSON using the snake_case keys declared on the model.
 * fromJson gathers the six string fields into nullable locals in any order, skips unknown names,
 * and checks after the object closes that each was present. toJson writes the six fields back in
 * declaration order through one shared String adapter. Any field that is null or missing ends the
 * parse with an exception.
 */
package de.dradefen.digitaleprodukte.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoogleRefreshResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleRefreshResponse>() {
    /**
     * The positions 0 to 5 here match the when branches in fromJson, so this list and those
     * branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("expires_in", "token_type", "refresh_token", "id_token", "user_id", "project_id")

    /**
     * All six fields are strings, so this single adapter serves every one of them; "expiresIn"
     * only labels it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "expiresIn")


    /**
     * The return type allows null, but every path either returns an object or throws.
     */
    override fun fromJson(reader: JsonReader): GoogleRefreshResponse? {
        var expiresIn: String? = null
        var tokenType: String? = null
        var refreshToken: String? = null
        var idToken: String? = null
        var userId: String? = null
        var projectId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // In these error calls the first argument is the Kotlin property name and the
                    // second is the JSON key, so messages can name both.
                    expiresIn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn", "expires_in", reader)
                }
                1 -> {
                    tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType", "token_type", reader)
                }
                2 -> {
                    refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
                }
                3 -> {
                    idToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idToken", "id_token", reader)
                }
                4 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                }
                5 -> {
                    projectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectId", "project_id", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unknown key and skipValue drops its whole value, nested
                    // objects included, so the loop stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Checks run in declaration order, so {"expires_in":"3600"} fails on token_type first.
        return GoogleRefreshResponse(
                expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
                tokenType = tokenType ?: throw Util.missingProperty("tokenType", "token_type", reader),
                refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader),
                idToken = idToken ?: throw Util.missingProperty("idToken", "id_token", reader),
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                projectId = projectId ?: throw Util.missingProperty("projectId", "project_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GoogleRefreshResponse?) {
        if (value == null) {
            // A null value throws instead of being written as JSON null; nullSafe() handles that
            // case.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Inside run, name() is called on writer, and each value goes through stringAdapter into
        // the same writer. Each name call must stay directly before its value.
        writer.run {
            name("expires_in")
            stringAdapter.toJson(writer, value.expiresIn)
            name("token_type")
            stringAdapter.toJson(writer, value.tokenType)
            name("refresh_token")
            stringAdapter.toJson(writer, value.refreshToken)
            name("id_token")
            stringAdapter.toJson(writer, value.idToken)
            name("user_id")
            stringAdapter.toJson(writer, value.userId)
            name("project_id")
            stringAdapter.toJson(writer, value.projectId)
        }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GoogleRefreshResponse)"

}
