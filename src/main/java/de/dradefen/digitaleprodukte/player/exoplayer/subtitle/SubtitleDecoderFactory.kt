package de.dradefen.digitaleprodukte.player.exoplayer.subtitle

import c.b.a.c.e0
import c.b.a.c.n1.f_2
import c.b.a.c.n1.h_2

class SubtitleDecoderFactory : h_2{

    override fun a(format: e0): f_2 {
        // Only text/vtt goes to WebVttFixDecoder; every other format, and b(), defer to h_2.a.
        return if (format.l == "text/vtt"){
            WebVttFixDecoder()
        } else{
            h_2.a.a(format)

        }
    }

    override fun b(format: e0): Boolean {
        return h_2.a.b(format)
    }

}
