/*
 * Decodes WebVTT subtitles into a WebVttFixSubtitle, block by block. After the header,
 * parseBlockType peeks at each block's first line to classify it as style, note, cue or end, and
 * then rewinds so the block's handler sees that line. Style blocks fill the styles list that later
 * cue parsing uses, and each parsed cue passes through buildCue, which moves start and end times
 * above ten hours back by ten hours. The buffer and styles belong to the instance, so one decoder
 * must not run overlapping decode calls.
 */
package de.dradefen.digitaleprodukte.player.exoplayer.subtitle

import android.text.TextUtils

import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder
import com.google.android.exoplayer2.text.SubtitleDecoderException
import com.google.android.exoplayer2.text.webvtt.WebvttCssStyle
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo
import com.google.android.exoplayer2.text.webvtt.WebvttCueParser
import com.google.android.exoplayer2.text.webvtt.WebvttParserUtil
import com.google.android.exoplayer2.util.ParsableByteArray

import java.util.concurrent.TimeUnit

class WebVttFixDecoder : SimpleSubtitleDecoder("WebVttFixDecoder") {

    companion object {
        /**
         * Block type codes returned by parseBlockType and compared in decode; only their equality
         * matters.
         */
        private val BLOCK_END: Int = 0
        private var BLOCK_NONE: Int = -1
        private var BLOCK_NOTE: Int = 1
        private var BLOCK_STYLE: Int = 2
        private var BLOCK_CUE: Int = 3

        private var noteTag = "NOTE"
        private var styleTag = "STYLE"

        // Cue times beyond this are shifted back by it
        private val MAX_TIMESTAMP_US: Long = TimeUnit.HOURS.toMicros(10)

        /**
         * Classifies the next block by its first line and then rewinds to that line, so the
         * block's handler, or the STYLE readLine in decode, still sees it. Every branch yields a
         * type other than BLOCK_NONE, so the loop body runs once. An empty line is classed as a
         * note, because NOTE starts with the empty string.
         */
        private fun parseBlockType(data: ParsableByteArray): Int {
            var type = BLOCK_NONE
            var position = 0

            while (type == BLOCK_NONE) {
                position = data.getPosition()
                val line = data.readLine()
                type = when {
                    line == null -> BLOCK_END
                    styleTag == line -> BLOCK_STYLE
                    noteTag.startsWith(line) -> BLOCK_NOTE
                    else -> BLOCK_CUE
                }
            }
            data.setPosition(position)
            return type
        }

        /**
         * Reads and discards lines up to and including the next empty line. End of data also stops
         * it, since readLine then returns null and isEmpty(null) is true. For a blank line classed
         * as a note, this consumes just that line.
         */
        private fun skipEmptyLines(data: ParsableByteArray) {
            do {
            } while (!TextUtils.isEmpty(data.readLine()))
        }
    }


    /**
     * Parse buffer reused by every decode call; reset points it at the new bytes.
     */
    private val parsableWebvttData = ParsableByteArray()
    private val cssParser = WebVttCssParser()

    /**
     * Styles from the STYLE blocks of the file being decoded; cues parsed later in the same decode
     * are matched against them.
     */
    private val styles: MutableList<WebvttCssStyle> = arrayListOf()

    /**
     * Shifts each time separately, and only when it is strictly above ten hours. For example, a
     * start of 36,005,000,000 µs becomes 5,000,000 µs. A cue from 35,999,000,000 to 36,001,000,000
     * µs keeps its start and gets an end of 1,000,000 µs.
     */
    private fun buildCue(parsedCue: WebvttCueInfo): WebvttCueInfo {

        var cue: WebvttCueInfo = parsedCue
        var needsTruncation = false

        var startTimeUs = cue.startTimeUs
        if (startTimeUs > MAX_TIMESTAMP_US) {
            needsTruncation = true
            val truncatedStartTimeUs = startTimeUs - MAX_TIMESTAMP_US
            startTimeUs = truncatedStartTimeUs
        }

        var endTimeUs = cue.endTimeUs
        if (endTimeUs > MAX_TIMESTAMP_US) {
            needsTruncation = true
            val truncatedEndTimeUs = endTimeUs - MAX_TIMESTAMP_US
            endTimeUs = truncatedEndTimeUs
        }

        if (needsTruncation) {
            // A new cue is made only when a time was shifted; otherwise the parsed cue is
            // returned.
            cue = WebvttCueInfo(cue.cue, startTimeUs, endTimeUs)
        }

        return cue
    }

    @Throws(SubtitleDecoderException::class)
    override fun decode(bytes: ByteArray, length: Int, reset: Boolean): WebVttFixSubtitle {
        // The buffer and styles are shared across calls and reset here before each parse.
        parsableWebvttData.reset(bytes, length)
        styles.clear()
        try {
            // A ParserException from header validation is rethrown as SubtitleDecoderException, the
            // type this method declares.
            WebvttParserUtil.validateWebvttHeaderLine(parsableWebvttData)
        } catch (ex: ParserException) {
            throw SubtitleDecoderException(ex)
        }

        // Discards the rest of the header block, up to and including the first blank line or the
        // end of data.
        do {
        } while (!TextUtils.isEmpty(parsableWebvttData.readLine()))

        var currentBlock = parseBlockType(parsableWebvttData)
        val cues = mutableListOf<WebvttCueInfo>()

        while (currentBlock != BLOCK_END) {
            when {
                currentBlock == BLOCK_NOTE -> skipEmptyLines(parsableWebvttData)
                currentBlock == BLOCK_STYLE -> {
                    if (cues.isNotEmpty()) {
                        throw SubtitleDecoderException("A style block was found after the first cue.")
                    }
                    parsableWebvttData.readLine() // consume "STYLE" header
                    styles.addAll(cssParser.parseBlock(parsableWebvttData))
                }
                currentBlock == BLOCK_CUE -> {
                    // A cue that does not parse (null) is dropped.
                    WebvttCueParser.parseCue(parsableWebvttData, styles)?.let {
                        cues.add(buildCue(it))
                    }
                }
            }

            currentBlock = parseBlockType(parsableWebvttData)
        }
        // Cues are handed over in file order, without the ones that failed to parse.
        return WebVttFixSubtitle(cues)
    }
}
