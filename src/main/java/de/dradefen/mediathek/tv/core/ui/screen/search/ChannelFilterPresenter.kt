package de.dradefen.mediathek.tv.core.ui.screen.search

import android.view.View
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.ardmediathek.styling.widget.button.ARDRadioButton
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.FocusEffect
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import app.model.Channel
import shared.media.tv.android.app.core.R

/**
 * Radio-style rows for channels. One subject, shared by all holders, carries the selected channel
 * id and replays it, so a row bound later starts in the right state and every bound row
 * re-evaluates its checked state on each emission.
 */
class ChannelFilterPresenter(
    val listener: ChannelSelectListener,
    val channelChangeSubject: io.reactivex.subjects.BehaviorSubject<String>
) : DelegateSectionAdapter<Channel>(R.layout.channel_filter_item) {

    override fun matchesItem(item: Any?): Boolean {
        return item is Channel
    }

    override fun createSectionHolder(view: View): ChannelFilterViewHolder {
        return ChannelFilterViewHolder(view)
    }

    interface ChannelSelectListener {
        fun onChannelSelected(channel: Channel)
    }

    inner class ChannelFilterViewHolder(view: View) : TvItemViewHolder<Channel>(view) {
        private val textView: ARDRadioButton = view.findViewById(R.id.channel_filter_item_text)
        /**
         * Starts empty, so m() before any bind still has something to dispose.
         */
        private var subscription: Disposable = Disposables.empty()

        override fun m() {
            super.m()
            // Stops a recycled holder's old subscription from toggling this view for a later item.
            subscription.dispose()
        }

        override fun bindItem(item: Channel) {
            super.bindItem(item)

            textView.text = item.name
            // Checked while this item's channel is the selected one
            subscription = channelChangeSubject.subscribe {
                textView.isChecked = item.id == it
            }
        }

        override fun onItemClick(item: Channel) {
            listener.onChannelSelected(item)
        }

        /**
         * These rows get no focus effect.
         */
        override fun createFocusEffect(): FocusEffect? = null
    }
}
