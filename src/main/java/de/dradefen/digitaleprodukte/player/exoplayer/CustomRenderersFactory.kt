package de.dradefen.digitaleprodukte.player.exoplayer

import android.content.Context
import android.os.Looper
import c.b.a.c.n1.h_2
import c.b.a.c.n1.k_2
import c.b.a.c.n1.l_2
import c.b.a.c.t0
import c.b.a.c.z

class CustomRenderersFactory(context: Context, private val drmProvider: h_2) : z(context) {
    override fun g(
        context: Context,
        mediaCodecSelector: k_2,
        looper: Looper,
        extensionRendererMode: Int,
        list: ArrayList<t0>
    ) {
        // Adds one renderer built from the codec selector, looper and drmProvider to the list.
        list.add(l_2(mediaCodecSelector, looper, drmProvider))
    }
}
