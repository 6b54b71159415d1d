package kotlinx.android.synthetic.main.compilation_fragment

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.leanback.widget.VerticalGridView
import com.google.android.material.appbar.AppBarLayout
import de.briritra.avp.ard.tv.R

/*
 * The views of layout compilation_fragment that the compilation screen reads by id, as properties
 * of the fragment that shows the layout. Each access looks the view up in the fragment's current
 * view.
 */

val Fragment.compilationAppBar: AppBarLayout
    get() = ViewCompat.requireViewById<AppBarLayout>(requireView(), R.id.compilationAppBar)

val Fragment.compilationBackButton: View
    get() = ViewCompat.requireViewById<View>(requireView(), R.id.compilationBackButton)

val Fragment.compilationImageView: ImageView
    get() = ViewCompat.requireViewById<ImageView>(requireView(), R.id.compilationImageView)

val Fragment.compilationOverlay: View
    get() = ViewCompat.requireViewById<View>(requireView(), R.id.compilationOverlay)

val Fragment.compilationTitleView: TextView
    get() = ViewCompat.requireViewById<TextView>(requireView(), R.id.compilationTitleView)

val Fragment.compilationVideosRecyclerView: VerticalGridView
    get() = ViewCompat.requireViewById<VerticalGridView>(requireView(), R.id.compilationVideosRecyclerView)

val Fragment.compilationProgressBar: ProgressBar
    get() = ViewCompat.requireViewById<ProgressBar>(requireView(), R.id.compilationProgressBar)

val Fragment.compilationMoreProgressBar: ProgressBar
    get() = ViewCompat.requireViewById<ProgressBar>(requireView(), R.id.compilationMoreProgressBar)
