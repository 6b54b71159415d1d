/*
 * Shows HeaderModel items as letter cells in a sectioned list and reports the chosen letter to an
 * AlphabetLetterView.LetterSelectListener. matchesItem claims any HeaderModel, createSectionHolder
 * wraps its view in a LetterViewHolder, and that holder shows the model's title and passes the
 * same title to the listener on click.
 */
package de.dradefen.mediathek.tv.core.ui.screen.alphabet

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.HeaderModel
import app.media.tv.client.shared.core.R
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder

public class AlphabetLetterAdapter2(private val listener: AlphabetLetterView.LetterSelectListener) :
    DelegateSectionAdapter<HeaderModel>(R.layout.alphabet_letter_adapter) {

    override fun matchesItem(item: Any): Boolean {
        return item is HeaderModel
    }

    override fun createSectionHolder(view: View): TvItemViewHolder<HeaderModel> {
        return LetterViewHolder(view)
    }

    inner class LetterViewHolder(view: View) : TvItemViewHolder<HeaderModel>(view) {

        private val letterTextView: TextView = itemView.findViewById(R.id.alphabetLetterTextView)

        override fun bindItem(item: HeaderModel) {
            super.bindItem(item)
            letterTextView.text = item.title
        }

        override fun onItemClick(item: HeaderModel) {
            // Ignores clicks on a holder that no longer has an adapter position, such as one being
            // removed.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onLetterSelected(item.title)
            }
        }
    }
}
