/*
 * Maps channel ids to short station names and back, using fixed tables in a companion object, so
 * callers need no instance. isStation checks a name against the station set, while the two lookup
 * methods walk the id map in opposite directions. The set and the map are separate, so a name can
 * count as a station without having any channel id.
 */
package app

class ChannelRegistry {

    companion object {

        /**
         * Lowercase names that isStation matches exactly; "ard" and "funk" are listed here, but no
         * id below maps to them.
         */
        private val stationNames: Set<String> = setOf(
            "ard",
            "daserste",
            "br",
            "hr",
            "mdr",
            "ndr",
            "radiobremen",
            "rbb",
            "sr",
            "swr",
            "wdr",
            "arte",
            "alpha",
            "one",
            "tagesschau24",
            "phoenix",
            "3sat",
            "kika",
            "dw",
            "funk",
        )

        /**
         * Several ids can share one name, as daserste and ndr do. mutableMapOf keeps insertion
         * order, and that order decides which id the reverse lookup returns.
         */
        private val channelIdToName: Map<String, String> = mutableMapOf<String, String>().apply {
            put("Y3JpZDovL2Rhc2Vyc3RlLmRlL0xpdmVzdHJlYW0tRGFzRXJzdGU", "daserste")
            put("Y3JpZDovL2Rhc2Vyc3RlLmRlL2xpdmUvY2xpcC9hYmNhMDdhMy0zNDc2LTQ4NTEtYjE2Mi1mZGU4ZjY0NmQ0YzQ", "daserste")
            put("Y3JpZDovL2JyLmRlL0xpdmVzdHJlYW0tQlItU8O8ZA", "br")
            put("Y3JpZDovL2hyLmRlL0xpdmVzdHJlYW0tSFI", "hr")
            put("Y3JpZDovL21kci5kZS9MaXZlc3RyZWFtLU1EUi1TYWNoc2Vu", "mdr")
            put("Y3JpZDovL25kci5kZS9MaXZlc3RyZWFtLU5EUi1OaWVkZXJzYWNoc2Vu", "ndr")
            put("Y3JpZDovL25kci5kZS9iZTIxODgyMS04NzI2LTQ1MWYtODBkNy03OTBjMzI0MDY5MjQ", "ndr")
            put("Y3JpZDovL3JhZGlvYnJlbWVuLmRlL3JhZGlvX2JyZW1lbl9saXZlc3RyZWFt", "radiobremen")
            put("Y3JpZDovL3JiYi1vbmxpbmUuZGUvcmJiZmVybnNlaGVuL2xpdmVfYnJhbmRlbmJ1cmcvc2VuZGVwbGF0ei0tLWxpdmVzdHJlYW0tLS1icmFuZGVuYnVyZy0tLWhsczE", "rbb")
            put("Y3JpZDovL3NyLW9ubGluZS5kZS8yODQ4NjAvbGl2ZXN0cmVhbQ", "sr")
            put("Y3JpZDovL3N3ci5kZS8xMzQ4MTA0Mg", "swr")
            put("Y3JpZDovL3dkci5kZS9CZWl0cmFnLTNkYTY2NGRlLTE4YzItNDY1MC1hNGZmLTRmNjQxNDcyMDcyYg", "wdr")
            put("Y3JpZDovL2FydGUuZGUvTGl2ZXN0cmVhbS1BUlRF", "arte")
            put("Y3JpZDovL2JyLmRlL0xpdmVzdHJlYW0tQVJELUFscGhh", "alpha")
            put("Y3JpZDovL3dkci5kZS9CZWl0cmFnLTFlNjA0YWFlLTViODctNGMzNC04ZDhmLTg4OWI1ZjE2ZDU3Mw", "one")
            put("Y3JpZDovL2Rhc2Vyc3RlLmRlL3RhZ2Vzc2NoYXUvbGl2ZXN0cmVhbQ", "tagesschau24")
            put("Y3JpZDovLzNzYXQuZGUvTGl2ZXN0cmVhbS0zc2F0", "3sat")
            put("Y3JpZDovL2tpa2EuZGUvTGl2ZXN0cmVhbS1LaUth", "kika")
            put("Y3JpZDovL3Bob2VuaXguZGUvTGl2ZXN0cmVhbS1waG9lbml4", "phoenix")
            put("Y3JpZDovL2RldXRzY2hld2VsbGUuZGUvTGl2ZXN0cmVhbS1EZXV0c2NoZVdlbGxl", "dw")
        }

        /**
         * The match is case-sensitive, so "ARD" gives false.
         */
        fun isStation(name: String): Boolean = stationNames.contains(name)

        /**
         * Returns null for any id not listed above.
         */
        fun getStationForChannelId(channelId: String): String? = channelIdToName[channelId]

        /**
         * Scans the entries in insertion order and returns the first key whose name matches, so
         * "daserste" yields the id put first, not the second one. An unknown name, or "ard",
         * yields an empty string rather than null.
         */
        fun getChannelIdForStation(station: String): String =
            channelIdToName.entries.firstOrNull { it.value == station }?.key ?: ""
    }
}
