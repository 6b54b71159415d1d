/*
 * Picks, per idlingEnabled, a ManualIdlingResource or an AlwaysIdleResource for fragments, data
 * and video under matching names; each call creates a new instance.
 */
package app.config

import app.idle.AlwaysIdleResource
import app.idle.IdleToggleResource
import app.idle.ManualIdlingResource

class IdlingResourceFactory(private val idlingEnabled: Boolean) {

    fun getFragmentsIdlingResource(): IdleToggleResource = if (idlingEnabled) {
        ManualIdlingResource("idlingresource_fragments").apply { setIdle(true) }
    } else {
        AlwaysIdleResource("idlingresource_fragments")
    }

    fun getDataIdlingResource(): IdleToggleResource = if (idlingEnabled) {
        // Unlike fragments and video, no setIdle(true) is applied here, so it keeps
        // ManualIdlingResource's starting state.
        ManualIdlingResource("idlingresource_data")
    } else {
        AlwaysIdleResource("idlingresource_data")
    }

    fun getVideoIdlingResource(): IdleToggleResource = if (idlingEnabled) {
        ManualIdlingResource("idlingresource_video").apply { setIdle(true) }
    } else {
        AlwaysIdleResource("idlingresource_video")
    }
}
