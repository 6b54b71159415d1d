/*
 * Shows the available formats in a dialog and reports the chosen height when the user confirms.
 * The constructor builds the adapter, onCreate finds the views, fills the adapter and scrolls to
 * the current choice, and onStart wires up OK and Cancel. OK reads the adapter's selectedQuality
 * and passes its height to the listener, while Cancel only closes the dialog.
 */
package de.dradefen.digitaleprodukte.player.exoplayer.controls

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Format
import de.dradefen.digitaleprodukte.player.LayoutIds
import de.dradefen.digitaleprodukte.player.StringIds
import de.dradefen.digitaleprodukte.player.ViewIds

class QualityDialog(
    context: Context,
    private val qualities: List<Format>,
    private val selectedIndex: Int,
    private val listener: OnQualitySelectedListener,
    private val hideAutomatic: Boolean = true,
    private val title: Int = StringIds.player_quality_dialog_title
) : AppCompatDialog(context) {

    interface OnQualitySelectedListener {
        fun onQualitySelected(height: Int)
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var okButton: View
    private lateinit var cancelButton: View
    /**
     * hideAutomatic is passed in as the adapter's automaticEnabled flag, so it decides whether row
     * 0 gets the automatic label.
     */
    private val adapter =
        QualityAdapter(hideAutomatic)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.dialog_player_quality)
        // Each lookup uses !!, so a layout missing one of these views throws here.
        findViewById<TextView>(ViewIds.playerQualityTitle)!!.apply {
            setText(title)
        }
        recyclerView = findViewById<RecyclerView>(ViewIds.qualityRecyclerView)!!
        okButton = findViewById<View>(ViewIds.playerQualityOkBtn)!!
        cancelButton = findViewById<View>(ViewIds.playerQualityCancelBtn)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // When hideAutomatic is false, the first format is removed from a copy and the caller's
        // list is left as it was. selectedIndex applies to the list the adapter receives, after
        // any removal.
        adapter.updateQualities(
            if (!hideAutomatic) {
                qualities.toMutableList().apply { removeAt(0) }
            } else qualities,
            selectedIndex
        )
        recyclerView.scrollToPosition(selectedIndex)
    }

    /**
     * The button fields are set in onCreate, which the dialog runs before onStart. Since they are
     * lateinit, reading them any earlier throws.
     */
    override fun onStart() {
        super.onStart()
        okButton.setOnClickListener {
            // The listener receives the selected item's height. It is not called when nothing is
            // selected, but the dialog is still dismissed.
            adapter.selectedQuality?.let { listener.onQualitySelected(it.height) }
            dismiss()
        }
        cancelButton.setOnClickListener {
            dismiss()
        }
    }
}
