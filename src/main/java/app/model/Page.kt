package app.model

data class Page<T> (val pageType: PageType, val data: T, val tracking: Map<String, Any> = mapOf()) {

    enum class PageType {
        HIGHLIGHTS,
        DISCOVERY,
        EDITORIAL,
        CHANNELS,
        COMPILATIONS,
        LIVE,
        EPG,
        AZ,
        SERIES,
        SETTINGS,
        PLAYER,
        SEARCH,
        SEARCH_ALPHABET,
        IMPRINT,
        DATAPROTECTION,
        EMPTY,
        ERROR,
        PROFILE,
        OSSLICENSES
    }

    /**
     * Gets a string from the tracking info attached to the page
     */
    fun getStringOr(key: String, fallback: String?): String? {
        val value: Any? = tracking[key]
        // Non-String values and empty strings both return the fallback.
        if (value is String && !value.isEmpty()) {
            return value
        }
        return fallback
    }

    /**
     * Gets a string from the tracking info attached to the page or returns an empty string.
     */
    fun getString(key: String): String {
        // The fallback is non-null here, so the !! never throws.
        return getStringOr(key, "")!!
    }

    fun getCustomVar(key: String): String {

        tracking["atiCustomVars"]?.let {
            // atiCustomVars must hold a Map. A missing key yields an empty string, and non-String
            // values are converted with toString.
            val stringVal = (it as Map<String, Any>)[key] ?: return ""

            return if (stringVal is String) stringVal else stringVal.toString()
        }

        return ""
    }

    /**
     * Gets a string from the tracking info attached to the page or the customVars object.
     */
    fun getStringOrCustomVar(key: String, fallback: String? = null): String? {

        val stringVal = getString(key)

        if (stringVal.isNotEmpty()) {
            return stringVal
        }

        // Empty strings from either source count as absent, so the fallback is returned.
        if (getCustomVar(key).isNotEmpty()) {
            return getCustomVar(key)
        }

        return fallback
    }

    companion object {

        fun create(pageType: PageType) : Page<*>{
            // Pages created here always carry an empty string as data.
            return Page (pageType, "")
        }

        fun create(pageType: PageType, tracking: Map<String, Any>): Page<*> {
            return Page (pageType, "", tracking)
        }
    }
}
