package kotlinx.android.synthetic.main.highlights_fragment

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.leanback.widget.VerticalGridView
import de.briritra.avp.ard.tv.R

/*
 * The views of layout highlights_fragment that the highlights screen reads by id, as properties of
 * the fragment that shows the layout. Each access looks the view up in the fragment's current view.
 */

val Fragment.highlightsBackground: ImageView
    get() = ViewCompat.requireViewById<ImageView>(requireView(), R.id.highlightsBackground)

val Fragment.highlightsRecyclerView: VerticalGridView
    get() = ViewCompat.requireViewById<VerticalGridView>(requireView(), R.id.highlightsRecyclerView)

val Fragment.highlightsProgressBar: ProgressBar
    get() = ViewCompat.requireViewById<ProgressBar>(requireView(), R.id.highlightsProgressBar)

val Fragment.highlightsMoreProgressBar: ProgressBar
    get() = ViewCompat.requireViewById<ProgressBar>(requireView(), R.id.highlightsMoreProgressBar)
