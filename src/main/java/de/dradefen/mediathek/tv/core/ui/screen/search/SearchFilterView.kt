/*
 * Compound view for the search channel filter. It holds a button that opens a separate channel
 * list, a text showing the chosen channel that clears the filter when clicked, and a remove
 * button. bindFilter assigns channelsList and all click handlers, so it must run before any click.
 * It fills the list with every registry channel except the first. Each pick goes both to the
 * FilterSelectionListener and to selectionSubject, which the channel presenter also holds. Focus
 * changes on the button and the text are forwarded to focusListener.
 */
package de.dradefen.mediathek.tv.core.ui.screen.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.model.Channel
import app.tv.core.R
import de.dradefen.mediathek.tv.core.focus.ActionCallback
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.mediathek.tv.core.recyclerview.TvVerticalRecyclerView
import de.dradefen.mediathek.tv.core.ui.utils.ChannelRegistry
import io.reactivex.subjects.BehaviorSubject

class SearchFilterView(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {

    private val filterButton: View
    private val filterSelectionText: TextView
    private val removeFilterButton: View

    lateinit var channelsList: TvVerticalRecyclerView
        private set

    var channelsListFocusListener: ActionCallback? = null
    var focusListener: ActionCallback? = null

    private var filterListener: FilterSelectionListener? = null

    private val channelsAdapter = DelegateDiffAdapter()

    /**
     * Replays the latest chosen channel id to new subscribers; it stays empty until a first pick
     * and is not updated when the filter is cleared through the selection text.
     */
    private val selectionSubject: BehaviorSubject<String> = BehaviorSubject.create<String>()

    /**
     * Two-argument constructor as used by XML inflation; it delegates with a default style of 0.
     */
    constructor(context: Context?, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    init {
        // attachToRoot is true, so the returned view is this layout and the children below are
        // looked up inside it.
        val view = LayoutInflater.from(context).inflate(R.layout.search_filter_layout, this, true)
        filterButton = view.findViewById(R.id.filter_button)
        filterSelectionText = view.findViewById(R.id.filter_selection)
        removeFilterButton = view.findViewById(R.id.remove_filter)
        filterButton.onFocusChangeListener = this
        filterSelectionText.onFocusChangeListener = this
    }

    fun focusFilterButton() {
        filterButton.requestFocus()
    }

    fun focusSelectionText() {
        // Focus moves only while a filter is shown; otherwise the call does nothing.
        if (filterSelectionText.isVisible) {
            filterSelectionText.requestFocus()
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        focusListener?.onFocusChanged(hasFocus)
    }

    fun bindFilter(listener: FilterSelectionListener, channelFilterView: View) {
        filterListener = listener
        filterButton.setOnClickListener {
            channelFilterView.visibility = View.VISIBLE
            // channelsList is assigned later in bindFilter, which is fine because this click can
            // only run after bindFilter has returned.
            channelsList.requestFocus()
            channelsListFocusListener?.onFocusChanged(true)
        }
        filterSelectionText.setOnClickListener {
            filterSelectionText.isVisible = false
            removeFilterButton.isVisible = false
            // Clearing reports the fixed id "ard" to the listener and leaves selectionSubject
            // unchanged.
            filterListener?.onFilterSelected("ard")
        }
        channelsList = channelFilterView.findViewById(R.id.filter_channel_list)
        channelsAdapter.addDelegate(ChannelFilterPresenter(object: ChannelFilterPresenter.ChannelSelectListener {
            override fun onChannelSelected(channel: Channel) {
                // Hiding the channel list first returns it to the state it had before the filter
                // button was clicked.
                channelFilterView.isVisible = false
                filterSelectionText.text = channel.name
                filterSelectionText.isVisible = true
                removeFilterButton.isVisible = true
                filterListener?.onFilterSelected(channel.id)
                selectionSubject.onNext(channel.id)
            }
        }, selectionSubject))
        // subList(1, size) drops the first registry entry, so ten channels show nine; an empty
        // registry makes subList(1, 0) throw IndexOutOfBoundsException.
        channelsAdapter.setItems(ChannelRegistry.channelList.subList(1, ChannelRegistry.channelList.size), false)
        channelsList.adapter = channelsAdapter
    }

    interface FilterSelectionListener {
        fun onFilterSelected(channelId: String)
    }

}
