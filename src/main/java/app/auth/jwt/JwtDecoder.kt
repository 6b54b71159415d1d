package app.auth.jwt

import com.squareup.moshi.Moshi
import okio.ByteString

class JwtDecoder {
    companion object {
        // Decodes the payload (second part) of a JWT into a map; any failure yields an empty map
        fun parseClaims(token: String): Map<String, Any> = try {
            val parts = token.split(".")
            if (parts.size != 3) emptyMap()
            else {
                // decodeBase64 returns null on invalid input, which also yields an empty map.
                val json = ByteString.decodeBase64(parts[1])?.utf8() ?: return emptyMap()
                // JSON numbers come back as Double, so an exp claim of 1700000000 is 1.7E9, not a
                // Long.
                val mapAdapter = Moshi.Builder().build().adapter(Map::class.java)
                @Suppress("UNCHECKED_CAST")
                mapAdapter.fromJson(json) as Map<String, Any>
            }
        } catch (e: Exception) { emptyMap() }
    }
}
