package kotlinx.android.synthetic.main.profile_fragment

import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.leanback.widget.VerticalGridView
import com.google.android.material.appbar.AppBarLayout
import de.briritra.avp.ard.tv.R

/*
 * The views of layout profile_fragment that the profile screen reads by id, as properties of the
 * fragment that shows the layout. Each access looks the view up in the fragment's current view.
 */

val Fragment.profileAppBar: AppBarLayout
    get() = ViewCompat.requireViewById<AppBarLayout>(requireView(), R.id.profileAppBar)

val Fragment.profileUserIcon: ImageView
    get() = ViewCompat.requireViewById<ImageView>(requireView(), R.id.profileUserIcon)

val Fragment.loggedInAsTextView: TextView
    get() = ViewCompat.requireViewById<TextView>(requireView(), R.id.loggedInAsTextView)

val Fragment.loginEmailTextView: TextView
    get() = ViewCompat.requireViewById<TextView>(requireView(), R.id.loginEmailTextView)

val Fragment.profileActionButton: Button
    get() = ViewCompat.requireViewById<Button>(requireView(), R.id.profileActionButton)

val Fragment.profileRecyclerView: VerticalGridView
    get() = ViewCompat.requireViewById<VerticalGridView>(requireView(), R.id.profileRecyclerView)

val Fragment.profileProgressBar: ProgressBar
    get() = ViewCompat.requireViewById<ProgressBar>(requireView(), R.id.profileProgressBar)
