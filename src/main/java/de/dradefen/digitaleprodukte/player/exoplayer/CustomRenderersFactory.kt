/*
 * Builds players' renderers like DefaultRenderersFactory, except that text tracks are rendered by
 * one TextRenderer that decodes with the supplied SubtitleDecoderFactory.
 */
package de.dradefen.digitaleprodukte.player.exoplayer

import android.content.Context
import android.os.Looper
import com.google.android.exoplayer2.text.SubtitleDecoderFactory
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.text.TextRenderer
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.DefaultRenderersFactory

class CustomRenderersFactory(context: Context, private val drmProvider: SubtitleDecoderFactory) : DefaultRenderersFactory(context) {
    override fun buildTextRenderers(
        context: Context,
        mediaCodecSelector: TextOutput,
        looper: Looper,
        extensionRendererMode: Int,
        list: ArrayList<Renderer>
    ) {
        // The base implementation is not called, so this is the only text renderer added to the
        // list.
        list.add(TextRenderer(mediaCodecSelector, looper, drmProvider))
    }
}
