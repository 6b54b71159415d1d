package de.dradefen.mediathek.tv.core.ui.utils

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Entry point for image requests; the requests follow the lifecycle of the fragment or activity
 * that holds the view.
 */
object ImageRequests {

    fun forView(view: View): RequestManager {
        return Glide.with(view)
    }
}
