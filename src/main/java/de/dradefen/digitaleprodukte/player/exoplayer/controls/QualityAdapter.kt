/*
 * Shows a list of video formats as radio-button rows and tracks which one the user picks. The
 * owner loads the list and the first choice with updateQualities, each view holder labels its row
 * by position and writes taps back into selectedIndex and selectedQuality, and the owner reads
 * selectedQuality to get the result. selectedIndex decides which radio button is checked, and
 * selectedQuality holds the format in that row.
 */
package de.dradefen.digitaleprodukte.player.exoplayer.controls

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Format
import de.dradefen.digitaleprodukte.player.LayoutIds
import de.dradefen.digitaleprodukte.player.StringIds
import de.dradefen.digitaleprodukte.player.ViewIds

/**
 * When automaticEnabled is true, row 0 gets the automatic label and the quality tiers start at row
 * 1.
 */
class QualityAdapter(private val automaticEnabled: Boolean) :
    RecyclerView.Adapter<QualityAdapter.QualityViewHolder>() {

    private var selectedIndex: Int = 0

    var selectedQuality: Format? = null
        private set

    private var qualities: List<Format> = emptyList()

    override fun onBindViewHolder(holder: QualityViewHolder, position: Int) {
        holder.bind(qualities[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QualityViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return QualityViewHolder(
            inflater.inflate(
                LayoutIds.player_quality_adapter,
                parent, false
            )
        )
    }

    override fun getItemCount() = qualities.size

    /**
     * selectedIndex must be a valid index into the list, so an empty list or an index out of range
     * throws here. Every row is rebound so that the radio buttons match the new selection.
     */
    fun updateQualities(qualities: List<Format>, selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        this.selectedQuality = qualities[selectedIndex]

        this.qualities = qualities
        notifyDataSetChanged()
    }

    inner class QualityViewHolder(view: View) : RecyclerView.ViewHolder(view),
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {

        private val radioButton: RadioButton = view.findViewById<RadioButton>(ViewIds.qualityRadioButton)!!
        private val textView: TextView = view.findViewById<TextView>(ViewIds.qualityTextView)!!
        private var item: Format? = null

        init {
            view.setOnClickListener(this)
            radioButton.setOnCheckedChangeListener(this)
        }

        /**
         * Labels come from the row position, not the height. With automaticEnabled, a format 720
         * pixels high at position 2 reads as the high label plus " (720p)". Rows past the last
         * tier get an empty label: position 5 or more with automaticEnabled, 4 or more without.
         */
        private fun buildLabel(height: Int): String {
            val resolution = " (${height}p)"

            return when {
                automaticEnabled -> when (adapterPosition) {
                    0 -> itemView.context.getString(StringIds.player_quality_dialog_automatic)
                    1 -> itemView.context.getString(StringIds.player_quality_dialog_highest) + resolution
                    2 -> itemView.context.getString(StringIds.player_quality_dialog_high) + resolution
                    3 -> itemView.context.getString(StringIds.player_quality_dialog_mid) + resolution
                    4 -> itemView.context.getString(StringIds.player_quality_dialog_lower) + resolution
                    else -> ""
                }
                else -> when (adapterPosition) {
                    0 -> itemView.context.getString(StringIds.player_quality_dialog_highest) + resolution
                    1 -> itemView.context.getString(StringIds.player_quality_dialog_high) + resolution
                    2 -> itemView.context.getString(StringIds.player_quality_dialog_mid) + resolution
                    3 -> itemView.context.getString(StringIds.player_quality_dialog_lower) + resolution
                    else -> ""
                }
            }
        }

        fun bind(quality: Format) {
            // item is set before isChecked so that a checked-change callback fired by this bind
            // sees this row's format.
            item = quality
            radioButton.isChecked = adapterPosition == selectedIndex
            val height = quality.height
            textView.text = buildLabel(height)
        }

        /**
         * Runs both when the radio button is tapped and when bind sets isChecked. The check
         * against selectedIndex stops a rebind of the selected row from selecting it again. Only
         * the previous row is refreshed, because this button already shows itself as checked.
         */
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (isChecked && adapterPosition != RecyclerView.NO_POSITION && adapterPosition != selectedIndex) {
                notifyItemChanged(selectedIndex)
                selectedIndex = adapterPosition
                selectedQuality = item
            }
        }

        /**
         * Handles a tap anywhere on the row. Both rows are refreshed so that bind unchecks the old
         * row and checks the new one. NO_POSITION is skipped because the holder is then no longer
         * tied to a row.
         */
        override fun onClick(view: View?) {
            if (adapterPosition != selectedIndex && adapterPosition != RecyclerView.NO_POSITION) {
                val lastSelected = selectedIndex
                selectedIndex = adapterPosition
                selectedQuality = item
                notifyItemChanged(lastSelected)
                notifyItemChanged(adapterPosition)
            }
        }
    }
}
