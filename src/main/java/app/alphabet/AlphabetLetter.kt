package app.alphabet

import app.common.DisplayItem

/**
 * Base class to display *Letters*
 * @property[letter] Letter.
 */
data class AlphabetLetter(val letter: String): DisplayItem {

    /**
     * The letter itself is the key, so equal letters share one key.
     */
    override fun getKey(): String = letter

}
