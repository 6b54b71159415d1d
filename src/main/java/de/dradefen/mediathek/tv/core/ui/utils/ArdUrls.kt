/*
 * Holds the API, accounts and public-gateway base URLs as mutable properties whose defaults equal
 * the first entry of the matching candidate list. A caller picks a host from a list and assigns it
 * to the matching var; nothing here switches hosts on its own. clientId and clientSecret start as
 * null and can only be written inside the object. isEnabled exposes the private enabled flag
 * read-only.
 */
package de.dradefen.mediathek.tv.core.ui.utils

object ArdUrls {

    private var enabled = false

    var apiBaseUrl = "https://api.tvlibrary.example"
    /**
     * Unlike the API and gateway URLs, every accounts URL ends with a slash, so callers joining
     * paths must not add another one.
     */
    var accountsBaseUrl = "https://accounts.tvnetwork.example/"
    var publicGatewayUrl = "https://api.tvlibrary.example/public-gateway"

    val accountUrls = listOf(
        "https://accounts.tvnetwork.example/",
        "https://accounts-origin-test.tvnetwork.example/",
        "https://accounts-test.tvnetwork.example/",
        "https://accounts-dev.tvnetwork.example/",
        "https://accounts-beta.tvnetwork.example/"
    )

    val apiUrls = listOf(
        "https://api.tvlibrary.example",
        "https://api-origin-dev.tvlibrary.example",
        "https://api-dev.tvlibrary.example",
        "https://api-origin-test.tvlibrary.example",
        "https://api-beta.tvlibrary.example",
        "https://api-beta.tvlibrary.example"
    )

    val publicGatewayUrls = listOf(
        "https://api.tvlibrary.example/public-gateway",
        "https://api-origin.tvlibrary.example/public-gateway",
        "https://api-dev.tvlibrary.example/public-gateway",
        "https://api-origin-dev.tvlibrary.example/public-gateway",
        "https://api-test.tvlibrary.example/public-gateway",
        "https://api-origin-test.tvlibrary.example/public-gateway",
        "https://api-beta.tvlibrary.example/public-gateway",
        "https://api-origin-beta.tvlibrary.example/public-gateway"
    )

    var clientId: String? = null
        private set
    var clientSecret: String? = null
        private set

    val isEnabled: Boolean
        get() {
            return enabled
        }
}
