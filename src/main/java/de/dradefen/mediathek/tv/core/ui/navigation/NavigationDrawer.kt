/*
 * Drives a TV side menu built from three views inside one ConstraintLayout: a column of inflated
 * menu items, a channel list that opens beside it, and the content view to their right. Four
 * ConstraintSets are built once in init and swapped in by setExpanded, show and hide. The content
 * view is also shifted by translationX so it follows the drawer's width. Clicks, D-pad keys and
 * selectItemById all update the shared selectedPosition and focusedPosition, and changes are
 * reported through the two listeners, which must be set before any of those calls.
 */
package de.dradefen.mediathek.tv.core.ui.navigation

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.get
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import app.model.Channel
import app.resource.ids.DimenRes2
import app.resource.ids.DrawableResources
import app.resource.ids.LayoutIds
import app.resource.ids.ResourceStrings
import app.resource.ids.ViewIds
import app.ui2.getViewDimensionPixelOffset

import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.mediathek.tv.core.recyclerview.TvVerticalRecyclerView
import de.dradefen.mediathek.tv.core.ui.utils.ChannelRegistry

class NavigationDrawer constructor(private val navigationContainer:ViewGroup, private val senderListContainer: ViewGroup, private val constraintLayout: ConstraintLayout) {
    /**
     * Property initializers run in declaration order before the init block, so this listener and
     * focusListener must stay declared above init, which inflates the items that use them.
     */
    private val clickListener = View.OnClickListener { view -> handleItemClick(view) }
    private val containerView = constraintLayout.findViewById<View>(ViewIds.container)
    private val focusListener = ItemFocusListener
    private val senderAdapter: DelegateDiffAdapter
    private var senderListView: TvVerticalRecyclerView = senderListContainer.findViewById(ViewIds.sender_list_view)
    /**
     * shownConstraints and hiddenConstraints only place containerView. Shown starts it at
     * navigationGuideLine1; hidden stretches it from the parent start, so the content fills the
     * screen.
     */
    private val shownConstraints = ConstraintSet()
    private val hiddenConstraints = ConstraintSet()
    /**
     * collapsedConstraints and expandedConstraints only place navigationContainer, ending it at
     * navigationGuideLine1 or navigationGuideLine2.
     */
    private val collapsedConstraints = ConstraintSet()
    private val expandedConstraints = ConstraintSet()
    /**
     * Maps each item's data id (its view tag) to its 0-based index in views, in insertion order:
     * addNavigationItems gives 1→0, 7→1, 0→2, 8→3, 3→4, 5→5, 2→6, 6→7.
     */
    private val viewPositions = LinkedHashMap<Int, Int>()
    private var views = ArrayList<View>()
    /**
     * Both listeners are lateinit. Calling show, hide, setExpanded with notify, or clicking an
     * item before the matching setter has run throws UninitializedPropertyAccessException.
     */
    private lateinit var changeListener: NavigationChangeListener
    private lateinit var visibilityListener: NavigationVisibilityListener
    /**
     * focusedPosition and selectedPosition are 1-based indexes into views, read as
     * views[position-1], so the start value 2 points at views[1], the item with id 7.
     */
    private var focusedPosition: Int = 2
    private var isExpanded: Boolean = false
    private var isShown: Boolean = true
    private var selectedPosition = 2

    init {
        shownConstraints.apply {
            constrainWidth(containerView.id, 0)
            constrainHeight(containerView.id, 0)
            connect(containerView.id, ConstraintSet.END, constraintLayout.id, ConstraintSet.END)
            connect(
                containerView.id,
                ConstraintSet.START,
                ViewIds.navigationGuideLine1,
                ConstraintSet.END
            )
            connect(containerView.id, ConstraintSet.TOP, constraintLayout.id, ConstraintSet.TOP)
            connect(containerView.id, ConstraintSet.BOTTOM, constraintLayout.id, ConstraintSet.BOTTOM)
        }
        hiddenConstraints.apply {
            constrainWidth(containerView.id, 0)
            constrainHeight(containerView.id, 0)
            connect(containerView.id, ConstraintSet.END, constraintLayout.id, ConstraintSet.END)
            connect(
                containerView.id,
                ConstraintSet.START,
                constraintLayout.id,
                ConstraintSet.START
            )
            connect(containerView.id, ConstraintSet.TOP, constraintLayout.id, ConstraintSet.TOP)
            connect(containerView.id, ConstraintSet.BOTTOM, constraintLayout.id, ConstraintSet.BOTTOM)
        }
        expandedConstraints.apply {
            constrainWidth(navigationContainer.id, 0)
            constrainHeight(navigationContainer.id, 0)
            connect(
                navigationContainer.id,
                ConstraintSet.END,
                ViewIds.navigationGuideLine2,
                ConstraintSet.END
            )
            connect(
                navigationContainer.id,
                ConstraintSet.START,
                constraintLayout.id,
                ConstraintSet.START
            )
            connect(navigationContainer.id, ConstraintSet.TOP, constraintLayout.id, ConstraintSet.TOP)
            connect(
                navigationContainer.id,
                ConstraintSet.BOTTOM,
                constraintLayout.id,
                ConstraintSet.BOTTOM
            )
        }
        collapsedConstraints.apply {
            constrainWidth(navigationContainer.id, 0)
            constrainHeight(navigationContainer.id, 0)
            connect(
                navigationContainer.id,
                ConstraintSet.END,
                ViewIds.navigationGuideLine1,
                ConstraintSet.END
            )
            connect(
                navigationContainer.id,
                ConstraintSet.START,
                constraintLayout.id,
                ConstraintSet.START
            )
            connect(navigationContainer.id, ConstraintSet.TOP, constraintLayout.id, ConstraintSet.TOP)
            connect(
                navigationContainer.id,
                ConstraintSet.BOTTOM,
                constraintLayout.id,
                ConstraintSet.BOTTOM
            )
        }
        senderAdapter = DelegateDiffAdapter()
        // Skips the first registry channel. subList(1, size) throws if the registry is empty.
        setSenders(ChannelRegistry.getChannelList().subList(1, ChannelRegistry.getChannelList().size))

        // addNavigationItem fills viewPositions and views, so no id or position lookup works
        // before this call.
        addNavigationItems()
    }

    private fun addNavigationItem(
        icon: Int,
        text: Int,
        dataPosition: Int,
        layoutParams: LinearLayout.LayoutParams? = null
    ): View {
        // The view is not attached here; it is added below, with the optional layout params.
        val itemView = LayoutInflater.from(navigationContainer.context).inflate(
            LayoutIds.navigation_item, navigationContainer, false
        )
        itemView.apply {
            // The tag carries the data id that getItemPosition reads back and that onItemChanged
            // reports.
            tag = dataPosition
            onFocusChangeListener = focusListener
            setOnClickListener(clickListener)
        }
        val itemTextView = itemView.findViewById<TextView>(ViewIds.navigation_item_text)
        val itemIconView = itemView.findViewById<ImageView>(ViewIds.navigation_item_icon)
        val drawable = ContextCompat.getDrawable(navigationContainer.context, icon)
        // mutate gives this item its own drawable state, so state changes on one icon don't reach
        // other drawables loaded from the same resource.
        itemIconView.setImageDrawable(drawable!!.mutate())
        itemTextView.text = navigationContainer.resources.getString(text)
        if (layoutParams != null) {
            navigationContainer.addView(itemView, layoutParams)
        } else {
            navigationContainer.addView(itemView)
        }
        // size is read before the put, so it is the new item's 0-based index. Ids must be unique,
        // or the indexes stop matching views.
        viewPositions[dataPosition] = viewPositions.size
        return itemView
    }

    /**
     * Only the first item (id 1) gets the extra top and bottom margins. The call order fixes both
     * the on-screen order and the indexes in viewPositions.
     */
    private fun addNavigationItems() {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = navigationContainer.resources.getDimensionPixelOffset(DimenRes2.navigation_profile_top_margin)
        layoutParams.bottomMargin = navigationContainer.resources.getDimensionPixelOffset(DimenRes2.navigation_profile_bottom_margin)
        views.add(addNavigationItem(DrawableResources.ic_navigation_profile, ResourceStrings.navigation_my_ard, 1, layoutParams))
        views.add(addNavigationItem(DrawableResources.ic_search, ResourceStrings.navigation_search, 7))
        views.add(addNavigationItem(DrawableResources.ic_navigation_start, ResourceStrings.navigation_highlights, 0))
        views.add(addNavigationItem(DrawableResources.ic_navigation_discover, ResourceStrings.navigation_discover, 8))
        views.add(addNavigationItem(DrawableResources.ic_navigation_live, ResourceStrings.navigation_live, 3))
        views.add(addNavigationItem(DrawableResources.ic_navigation_guide, ResourceStrings.navigation_guide, 5))
        views.add(addNavigationItem(DrawableResources.ic_navigation_channels, ResourceStrings.navigation_channels_item, 2))
        views.add(addNavigationItem(DrawableResources.ic_navigation_settings, ResourceStrings.navigation_settings, 6))
    }

    /**
     * Called from the SenderAdapter delegate. It reports the channel and closes the list, leaving
     * the drawer's selection unchanged.
     */
    private fun onSenderSelected(channel: Channel) {
        changeListener.onSenderChanged(channel)
        senderListContainer.visibility = View.GONE
    }

    private fun deselectItem(position: Int) {
        views[position-1].isSelected = false
    }

    private fun focusItem(position: Int) {
        // Position 0 is below the 1-based range, so UP on the first item ends here and focus stays
        // put.
        if (position == 0) return
        views[position-1].requestFocus()
        focusedPosition = position
    }

    private fun getItemPosition(view: View): Int {
        // Expects an Int tag, which every view built by addNavigationItem has.
        return view.tag as Int
    }

    /**
     * Takes a 1-based position. It deselects the old position first, then reports the item's data
     * id, not the position.
     */
    private fun selectPosition(position: Int) {
        deselectItem(selectedPosition)
        val view = views[position-1]
        view.isSelected = true
        changeListener.onItemChanged(getItemPosition(view))
        selectedPosition = position
    }

    private fun handleItemClick(view: View) {
        // Example: clicking the item tagged 2 shows the list, collapses without calling
        // onExpandChanged, then finds index 6 and selects position 7.
        val position = getItemPosition(view)
        // The channels item opens the sender list next to the collapsed drawer
        if (position == 2) {
            senderListContainer.visibility = View.VISIBLE
            senderListView.requestFocus()
            setExpanded(expanded = false, notify = false)
        } else {
            senderListContainer.visibility = View.GONE
        }

        val itemIndex = viewPositions[position]
        // Null only for an id that addNavigationItem never registered; the selection then stays as
        // it is.
        if (itemIndex != null) {
            selectPosition(itemIndex + 1)
        }
    }

    /**
     * The sender delegate is registered before setItems, so the adapter has a delegate that claims
     * each Channel.
     */
    private fun setSenders(channels: List<Channel>) {
        senderAdapter.addDelegate(SenderAdapter(object : SenderAdapter.SenderSelectionListener {
            override fun onSenderSelected(channel: Channel) {
                this@NavigationDrawer.onSenderSelected(channel)
            }
        }))
        senderAdapter.setItems(channels, false)
        senderListView.adapter = senderAdapter
    }

    /**
     * animate only controls the constraint transition and the label fade of 200 ms; the
     * containerView translation always goes through animate(). notify=false skips onExpandChanged.
     */
    fun setExpanded(expanded: Boolean, animate: Boolean = true, notify: Boolean = true) {
        isExpanded = expanded
        if (animate) {
            TransitionManager.beginDelayedTransition(navigationContainer, AutoTransition())
        }
        if (expanded) {
            senderListContainer.visibility = View.GONE
            expandedConstraints.applyTo(constraintLayout)
            val width = containerView.getViewDimensionPixelOffset(DimenRes2.navigationview_expanded_width)
            val widthCollapsed = containerView.getViewDimensionPixelOffset(DimenRes2.navigationview_collapsed_width)
            val maxPadding = containerView.getViewDimensionPixelOffset(DimenRes2.material_xlarge_padding)
            // The content slides right by the width gained minus padding. For example, an expanded
            // width of 300, a collapsed width of 80 and padding of 32 give 188 px.
            val translationX = width - widthCollapsed - maxPadding
            containerView.animate().translationX(translationX.toFloat())
            navigationContainer.contentDescription = navigationContainer.resources.getString(ResourceStrings.navigation_drawer_opened)
            // Expanding moves focus to the selected item, so UP and DOWN continue from it.
            focusCurrentItem()
        } else {
            collapsedConstraints.applyTo(constraintLayout)
            containerView.animate().translationX(0f)
            navigationContainer.contentDescription = navigationContainer.resources.getString(ResourceStrings.navigation_drawer_closed)
        }
        navigationContainer.isHovered = expanded
        if (notify) {
            visibilityListener.onExpandChanged(expanded)
        }
        // Runs over every child of the container. Children without a label view are skipped by the
        // null-safe calls.
        for (i in 0 until navigationContainer.childCount) {
            val child = navigationContainer[i]
            val textView: View? = child.findViewById<View>(ViewIds.navigation_item_text)
            if (animate) {
                textView?.animate()?.alpha(if (expanded) 1f else 0f)?.setDuration(200)
            } else {
                textView?.alpha = if (expanded) 1f else 0f
            }
        }
    }

    fun focusFirstItem() {
        // Focuses the container's child at index 1, not views[0].
        navigationContainer[1].requestFocus()
    }

    fun hide() {
        isShown = false
        // At width 0 the pre-draw offset below would move the container by 0, so GONE is what
        // removes it from view.
        if (navigationContainer.width == 0) {
            navigationContainer.visibility = View.GONE
        }
        hiddenConstraints.applyTo(constraintLayout)
        // The offset is applied just before the next draw, after the hidden constraints are laid
        // out, so it uses the width at that moment.
        navigationContainer.doOnPreDraw {
            navigationContainer.translationX = -navigationContainer.width.toFloat()
        }
        visibilityListener.onVisibilityChanged(false)
        navigationContainer.contentDescription = navigationContainer.resources.getString(ResourceStrings.navigation_drawer_hidden)
    }

    fun isMenuActive(): Boolean {
        // An open channel list counts as an active menu even while the drawer is collapsed or
        // hidden.
        return (isExpanded && isShown) || senderListContainer.visibility == View.VISIBLE
    }

    fun isContentShown(): Boolean {
        return isShown
    }

    fun handleKeyEvent(event: KeyEvent): Boolean {
        // Only key-down events while the drawer is shown are handled. Every other case returns
        // false.
        if (event.action == KeyEvent.ACTION_DOWN && isContentShown()) {
            when (event.keyCode) {
                // LEFT on a drawer that is already expanded falls through and returns false.
                KeyEvent.KEYCODE_DPAD_LEFT -> if (!isExpanded) {
                    setExpanded(expanded = true)
                    return true
                }
                // RIGHT collapses an expanded drawer first. Only on a collapsed drawer does it
                // close an open channel list.
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (isExpanded) {
                        setExpanded(expanded = false)
                        return true
                    } else if (senderListContainer.visibility == View.VISIBLE) {
                        senderListContainer.visibility = View.GONE
                        return true
                    }
                }
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (isExpanded && !(senderListContainer.visibility == View.VISIBLE)) {
                        if (focusedPosition > 0) {
                            focusItem(focusedPosition - 1)
                        }
                        // The key is consumed even on the first item, where focus stays in place.
                        return true
                    }
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (isExpanded && !(senderListContainer.visibility == View.VISIBLE)) {
                        // The bound is views.size because positions are 1-based: DOWN at position
                        // 8 moves nothing but is still consumed.
                        if (focusedPosition < views.size) {
                            focusItem(focusedPosition + 1)
                        }
                        return true
                    }
                }
            }
        }
        return false
    }

    fun focusCurrentItem() {
        focusItem(selectedPosition)
    }

    /**
     * Takes a data id. It reads views with the 0-based index directly and stores index+1. For
     * example, id 5 maps to index 5, so views[5] is selected and both positions become 6. Unknown
     * ids are ignored.
     */
    fun selectItemById(id: Int, notify: Boolean = true) {
        val childPosition = viewPositions[id]
        if (childPosition != null) {
            val view = views[childPosition]
            deselectItem(selectedPosition)
            view.isSelected = true
            view.requestFocus()
            focusedPosition = childPosition + 1
            selectedPosition = childPosition + 1
            if (notify) {
                changeListener.onItemChanged(id)
            }
        }
    }

    fun setChangeListener(changeListener: NavigationChangeListener) {
        this.changeListener = changeListener
    }

    fun setVisibilityListener(visibilityListener: NavigationVisibilityListener) {
        this.visibilityListener = visibilityListener
    }

    /**
     * Clears the offset set by hide and restores the content next to the guideline. When expanded,
     * the content is moved at once by the expanded width minus the collapsed width.
     */
    fun show() {
        isShown = true
        navigationContainer.visibility = View.VISIBLE
        navigationContainer.translationX = 0f
        shownConstraints.applyTo(constraintLayout)
        if (isExpanded) {
            val translationX = containerView.getViewDimensionPixelOffset(DimenRes2.navigationview_expanded_width) - containerView.getViewDimensionPixelOffset(DimenRes2.navigationview_collapsed_width)
            containerView.translationX = translationX.toFloat()
            navigationContainer.contentDescription = navigationContainer.resources.getString(ResourceStrings.navigation_drawer_opened)
        } else {
            containerView.translationX = 0f
            navigationContainer.contentDescription = navigationContainer.resources.getString(ResourceStrings.navigation_drawer_closed)
        }
        visibilityListener.onVisibilityChanged(true)
    }

    /**
     * One instance is shared by every item. It copies the item's focus onto the hovered state of
     * its label and icon.
     */
    private object ItemFocusListener : View.OnFocusChangeListener {

        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            view?.findViewById<View>(ViewIds.navigation_item_text)?.isHovered = hasFocus
            view?.findViewById<View>(ViewIds.navigation_item_icon)?.isHovered = hasFocus
        }
    }

    /**
     * onItemChanged receives the item's data id (view tag), not its position. onSenderChanged
     * receives the channel picked in the list.
     */
    interface NavigationChangeListener {
        fun onItemChanged(type: Int)
        fun onSenderChanged(channel: Channel?)
    }

    /**
     * onExpandChanged fires from setExpanded only when notify is true. onVisibilityChanged fires
     * from show and hide.
     */
    interface NavigationVisibilityListener {
        fun onExpandChanged(expanded: Boolean)
        fun onVisibilityChanged(visible: Boolean)
    }
}
