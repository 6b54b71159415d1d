/*
 * Maps a lowercase channel id to its display name for the UI.
 */
package app.util2

object ChannelNames {
    /**
     * Matching is exact and case-sensitive; a null id or any id not listed returns null, so
     * callers need their own fallback.
     */
    fun displayName(id: String?): String? {
        return when (id) {
            "daserste" -> "Das Erste"
            "br" -> "BR"
            "hr" -> "HR"
            "mdr" -> "MDR"
            "ndr" -> "NDR"
            "wdr" -> "WDR"
            "rbb" -> "RBB"
            "sr" -> "SR"
            "swr" -> "SWR"
            "radiobremen" -> "Radiobremen"
            "3sat" -> "3sat"
            "arte" -> "ARTE"
            "kika" -> "KiKa"
            "one" -> "ONE"
            "funk" -> "funk"
            "alpha" -> "ARD-alpha"
            "phoenix" -> "phoenix"
            "dw" -> "Deutsche Welle"
            "tagesschau24" -> "Tagesschau24"
            else -> null
        }
    }
}
