/*
 * parseBlock gathers the block's lines, strips comments and then matches each rule with RULE.
 * applySelector sets the style's targets from the part inside the parentheses, and applyProperty
 * sets its fields declaration by declaration. The input's read position ends just past the empty
 * line, or at the end of input.
 */
package de.dradefen.digitaleprodukte.player.exoplayer.subtitle

import com.google.android.exoplayer2.text.webvtt.WebvttCssStyle
import com.google.android.exoplayer2.util.ColorParser
import com.google.android.exoplayer2.util.ParsableByteArray

/**
 * Reads the CSS of a WebVTT STYLE block, from the current position up to the next empty line, into
 * one WebvttCssStyle per "::cue" rule.
 *
 * Selectors: "::cue" (every cue) or "::cue(tag#id.class1.class2)", each part optional, and
 * "::cue(v[voice="name"])". Properties: color, background-color, font-family, font-weight: bold,
 * font-style: italic, text-decoration: underline / line-through and font-size in px, em or %.
 * Other properties are ignored.
 */
class WebVttCssParser {

    companion object {
        /**
         * Non-greedy with DOT_MATCHES_ALL, so a comment may span lines, and two comments do not
         * merge into one match along with the rule between them.
         */
        private val COMMENT = Regex("/\\*.*?\\*/", RegexOption.DOT_MATCHES_ALL)
        /**
         * Group 1 is the selector inside the parentheses, empty for a bare ::cue, and group 2
         * holds the declarations; the selector holds no ')' and the declarations hold no '}'.
         */
        private val RULE = Regex("::cue(?:\\(([^)]*)\\))?\\s*\\{([^}]*)\\}")
        /**
         * Quotes around the name are optional: [voice=narrator] and [voice="narrator"] both give
         * narrator.
         */
        private val VOICE = Regex("\\[voice=\"?([^\"\\]]*)\"?\\]")
        /**
         * Matched against the whole value, so 1.5em gives 1.5 and em, while larger or -2px sets
         * nothing.
         */
        private val FONT_SIZE = Regex("(\\d+(?:\\.\\d+)?)(px|em|%)")
    }

    fun parseBlock(input: ParsableByteArray): List<WebvttCssStyle> {
        val css = StringBuilder()
        while (true) {
            val line = input.readLine()
            // readLine gives null at the end of input; either null or an empty line ends the
            // block.
            if (line.isNullOrEmpty()) break
            css.append(line).append('\n')
        }
        val styles = mutableListOf<WebvttCssStyle>()
        // Comments are removed before matching, so a rule inside a comment produces no style.
        for (rule in RULE.findAll(COMMENT.replace(css, ""))) {
            val style = WebvttCssStyle()
            // Every match yields a style, even when none of its declarations applies.
            applySelector(style, rule.groupValues[1].trim())
            for (declaration in rule.groupValues[2].split(';')) {
                val colon = declaration.indexOf(':')
                // A declaration without a colon is skipped, including the empty piece after the
                // last ';'.
                if (colon < 0) continue
                // Names are lower-cased but values are only trimmed, so COLOR: red is read while
                // font-weight: BOLD is not.
                applyProperty(
                    style,
                    declaration.substring(0, colon).trim().lowercase(),
                    declaration.substring(colon + 1).trim()
                )
            }
            styles.add(style)
        }
        return styles
    }

    private fun applySelector(style: WebvttCssStyle, selector: String) {
        // The voice is read before the '[' part is cut off below; for example v[voice="narrator"]
        // gives the tag v and the voice narrator.
        VOICE.find(selector)?.let { style.setTargetVoice(it.groupValues[1].trim()) }
        // Example: c#intro.yellow.big splits into c#intro, yellow and big, which give the tag c,
        // the id intro and the classes yellow and big.
        val parts = selector.substringBefore('[').split('.')
        val tagAndId = parts[0]
        val hash = tagAndId.indexOf('#')
        if (hash >= 0) {
            style.setTargetId(tagAndId.substring(hash + 1))
        }
        val tag = if (hash >= 0) tagAndId.substring(0, hash) else tagAndId
        // An empty tag, as in #intro or .yellow, leaves the tag name unset.
        if (tag.isNotEmpty()) {
            style.setTargetTagName(tag)
        }
        if (parts.size > 1) {
            // Empty pieces from '..' or a trailing dot are dropped.
            style.setTargetClasses(parts.drop(1).filter { it.isNotEmpty() }.toTypedArray())
        }
    }

    private fun applyProperty(style: WebvttCssStyle, name: String, value: String) {
        when (name) {
            "color" -> parseColor(value)?.let { style.setFontColor(it) }
            "background-color" -> parseColor(value)?.let { style.setBackgroundColor(it) }
            "font-family" -> style.setFontFamily(value.trim('"', '\''))
            "font-weight" -> if (value == "bold") style.setBold(true)
            "font-style" -> if (value == "italic") style.setItalic(true)
            "text-decoration" -> when (value) {
                "underline" -> style.setUnderline(true)
                "line-through" -> style.setLinethrough(true)
            }
            "font-size" -> FONT_SIZE.matchEntire(value)?.let {
                style.setFontSize(it.groupValues[1].toFloat())
                style.setFontSizeUnit(
                    when (it.groupValues[2]) {
                        "px" -> WebvttCssStyle.FONT_SIZE_UNIT_PIXEL
                        "em" -> WebvttCssStyle.FONT_SIZE_UNIT_EM
                        else -> WebvttCssStyle.FONT_SIZE_UNIT_PERCENT
                    }.toShort()
                )
            }
        }
    }

    /**
     * Null for a colour the CSS colour parser does not know, so the property is left unset.
     */
    private fun parseColor(value: String): Int? {
        return try {
            ColorParser.parseCssColor(value)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
