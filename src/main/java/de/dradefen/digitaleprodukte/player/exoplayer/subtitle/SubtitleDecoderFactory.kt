/*
 * Supplies subtitle decoders to ExoPlayer and swaps in WebVttFixDecoder for WebVTT, so that its
 * cue-time shifting applies while all other formats use the library's default factory.
 */
package de.dradefen.digitaleprodukte.player.exoplayer.subtitle

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.text.SubtitleDecoder
import com.google.android.exoplayer2.text.SubtitleDecoderFactory as ExoSubtitleDecoderFactory

class SubtitleDecoderFactory : ExoSubtitleDecoderFactory{

    override fun createDecoder(format: Format): SubtitleDecoder {
        // Only text/vtt goes to WebVttFixDecoder; every other format, and supportsFormat(), defer to ExoSubtitleDecoderFactory.DEFAULT.
        return if (format.sampleMimeType == "text/vtt"){
            // A new instance is made per call, since each WebVttFixDecoder keeps its own buffer
            // and style list between decodes.
            WebVttFixDecoder()
        } else{
            ExoSubtitleDecoderFactory.DEFAULT.createDecoder(format)

        }
    }

    override fun supportsFormat(format: Format): Boolean {
        return ExoSubtitleDecoderFactory.DEFAULT.supportsFormat(format)
    }

}
