/*
 * Binds the row of letters and keeps a single selected letter, shown through each row view's
 * selected state. bindItem works that state out from selectedPosition, so any rebind after
 * notifyItemChanged brings a recycled view into line. A click updates the views directly and
 * reports the letter's title to the LetterSelectListener. selectPosition only changes the position
 * and asks the wrapping DelegateDiffAdapter to rebind.
 */
package de.dradefen.mediathek.tv.core.ui.screen.alphabet

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder
import app.common.HeaderModel
import shared.app.tv.base.core.ui.R

class AlphabetLetterAdapter(private val adapter: DelegateDiffAdapter,
                            private val listener: AlphabetLetterView.LetterSelectListener) :
  DelegateSectionAdapter<HeaderModel>(R.layout.alphabet_letter_adapter) {

  /**
   * Only a click sets this view, which lets the next click or clearSelection drop the highlight
   * without a rebind.
   */
  private var selectedView: View? = null
  private var selectedPosition = RecyclerView.NO_POSITION

  override fun matchesItem(viewModel: Any?): Boolean = viewModel is HeaderModel

  /**
   * Does not notify the adapter; rows that are rebound later simply bind as unselected.
   */
  fun clearSelection() {
    selectedPosition = RecyclerView.NO_POSITION
    selectedView?.run { isSelected = false }
    selectedView = null
  }

  override fun createSectionHolder(view: View): LetterViewHolder =
    LetterViewHolder(view)

  /**
   * Example: with 2 selected, selectPosition(5) rebinds rows 2 and 5; calling selectPosition(5)
   * again rebinds only row 5.
   */
  fun selectPosition(position: Int) {
    val lastSelectedPosition = selectedPosition
    selectedPosition = position
    if (lastSelectedPosition != RecyclerView.NO_POSITION && lastSelectedPosition != position)
      adapter.notifyItemChanged(lastSelectedPosition)
    adapter.notifyItemChanged(position)
  }

  inner class LetterViewHolder constructor(view: View) : TvItemViewHolder<HeaderModel>(view) {
    private val titleView: TextView = itemView.findViewById(R.id.alphabetLetterTextView)

    override fun bindItem(viewModel: HeaderModel) {
      super.bindItem(viewModel)
      titleView.text = viewModel.title
      itemView.isSelected = adapterPosition == selectedPosition
    }

    override fun onItemClick(viewModel: HeaderModel) {
      // A holder that is no longer bound reports NO_POSITION, and the click is then ignored,
      // listener call included.
      adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.run {
        val lastSelectedPosition = selectedPosition
        selectedView?.isSelected = false
        itemView.isSelected = true
        selectedView = itemView
        selectedPosition = adapterPosition
        // Rebinding the old row clears its flag even if its view has been recycled since
        // selectedView was set.
        if (lastSelectedPosition != RecyclerView.NO_POSITION)
          adapter.notifyItemChanged(lastSelectedPosition)

        listener.onLetterSelected(viewModel.title)
      }
    }
  }
}
