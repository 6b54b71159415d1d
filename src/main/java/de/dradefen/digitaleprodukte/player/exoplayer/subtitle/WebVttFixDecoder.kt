package de.dradefen.digitaleprodukte.player.exoplayer.subtitle

import android.text.TextUtils

import c.b.a.c.l0
import c.b.a.c.n1.c_2
import c.b.a.c.n1.g_2
import c.b.a.c.n1.t.d_2
import c.b.a.c.n1.t.e_2
import c.b.a.c.n1.t.f_2
import c.b.a.c.n1.t.h_2
import c.b.a.c.p1.x

import java.util.concurrent.TimeUnit

class WebVttFixDecoder : c_2("WebVttFixDecoder") {

    companion object {
        private val BLOCK_END: Int = 0
        private var BLOCK_NONE: Int = -1
        private var BLOCK_NOTE: Int = 1
        private var BLOCK_STYLE: Int = 2
        private var BLOCK_CUE: Int = 3

        private var noteTag = "NOTE"
        private var styleTag = "STYLE"

        // Cue times beyond this are shifted back by it
        private val MAX_TIMESTAMP_US: Long = TimeUnit.HOURS.toMicros(10)

        private fun parseBlockType(data: x): Int {
            var type = BLOCK_NONE
            var position = 0

            while (type == BLOCK_NONE) {
                position = data.c()
                val line = data.m()
                type = when {
                    line == null -> BLOCK_END
                    styleTag == line -> BLOCK_STYLE
                    // Any prefix of "NOTE", such as "NO", is treated as a note block.
                    noteTag.startsWith(line) -> BLOCK_NOTE
                    else -> BLOCK_CUE
                }
            }
            // Rewinds to the start of the line just classified, so the block's own parser reads it
            // again.
            data.M(position)
            return type
        }

        private fun skipEmptyLines(data: x) {
            // Consumes lines up to and including the first empty one, or to the end of data, since
            // isEmpty is true for null.
            do {
            } while (!TextUtils.isEmpty(data.m()))
        }
    }


    private val cueParser = f_2()
    private val parsableWebvttData = x()
    private val webvttCueBuilder = e_2.b()
    private val cssParser = WebVttCssParser()

    private val styles: MutableList<d_2> = arrayListOf()

    private fun buildCue(): e_2 {

        var cue: e_2 = webvttCueBuilder.a()
        var needsTruncation = false

        val startTimeUs = cue.s
        if (startTimeUs > MAX_TIMESTAMP_US) {
            needsTruncation = true
            // E.g. a start of 10 h 5 s is 36,005,000,000 µs and becomes 5,000,000 µs.
            val truncatedStartTimeUs = startTimeUs - MAX_TIMESTAMP_US
            webvttCueBuilder.n(truncatedStartTimeUs)
        }

        val endTimeUs = cue.t
        if (endTimeUs > MAX_TIMESTAMP_US) {
            needsTruncation = true
            val truncatedEndTimeUs = endTimeUs - MAX_TIMESTAMP_US
            webvttCueBuilder.h(truncatedEndTimeUs)
        }

        if (needsTruncation) {
            // The builder is read again only when a time was shifted; otherwise the first cue is
            // returned.
            cue = webvttCueBuilder.a()
        }

        return cue
    }

    @Throws(g_2::class)
    override fun y(bytes: ByteArray?, length: Int, reset: Boolean): WebVttFixSubtitle {
        // The buffer, builder and styles are shared across calls and reset here before each parse.
        parsableWebvttData.K(bytes, length)
        webvttCueBuilder.g()
        styles.clear()
        try {
            // An l0 from header validation is rethrown as g_2, the type this method declares.
            h_2.e(parsableWebvttData)
        } catch (ex: l0) {
            throw g_2(ex)
        }

        // Skips the remaining header lines up to the first empty line.
        do {
        } while (!TextUtils.isEmpty(parsableWebvttData.m()))

        var currentBlock = parseBlockType(parsableWebvttData)
        val cues = mutableListOf<e_2>()

        while (currentBlock != BLOCK_END) {
            when {
                currentBlock == BLOCK_NOTE -> skipEmptyLines(parsableWebvttData)
                currentBlock == BLOCK_STYLE -> {
                    // Styles must come before every cue; a later style block fails the whole
                    // decode.
                    if (cues.isNotEmpty()) {
                        throw g_2("A style block was found after the first cue.")
                    }
                    parsableWebvttData.m() // consume "STYLE" header
                    styles.addAll(cssParser.parseBlock(parsableWebvttData))
                }
                currentBlock == BLOCK_CUE -> {
                    // A cue whose parse returns false is dropped; the builder is reset after each
                    // added cue so fields do not carry over.
                    if (cueParser.h(parsableWebvttData, webvttCueBuilder, styles)) {
                        cues.add(buildCue())
                        webvttCueBuilder.g()
                    }
                }
            }

            currentBlock = parseBlockType(parsableWebvttData)
        }
        return WebVttFixSubtitle(cues)
    }
}
