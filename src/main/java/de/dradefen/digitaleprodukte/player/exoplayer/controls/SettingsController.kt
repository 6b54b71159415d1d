/*
 * Shows a quality-selection dialog from the settings button and reports the chosen height, and the
 * dialog's dismissal, to its SettingsListener. The button stays hidden until setTracks receives a
 * non-empty list.
 */
package de.dradefen.digitaleprodukte.player.exoplayer.controls

import android.view.View
import androidx.core.view.isVisible
import com.google.android.exoplayer2.Format
import de.dradefen.digitaleprodukte.player.ViewIds

internal class SettingsController(
  private val container: View,
  private val listener: SettingsListener,
) {

  private val settingsButton: View? = container.findViewById(ViewIds.exo_settings)
  private var settingsDialog: QualityDialog? = null
  private var selectedIndex: Int = 0
  private var tracks: List<Format> = mutableListOf()
  private val dialogListener = object : QualityDialog.OnQualitySelectedListener {
    override fun onQualitySelected(height: Int) {
      listener.onSettingsItemSelected(height)
    }
  }

  init {
    settingsButton?.apply {
      isVisible = false
      setOnClickListener { showSettingsDialog() }
    }
  }

  internal fun setTracks(tracks: List<Format>) {
    this.tracks = tracks
    settingsButton?.isVisible = tracks.isNotEmpty()
  }

  /**
   * Read only when the next dialog is built; an open dialog keeps the index it started with.
   */
  internal fun setSelectedIndex(index: Int) {
    this.selectedIndex = index
  }

  /**
   * Builds a new dialog on each click from the current tracks and index. The button exists here
   * because only its click listener calls this.
   */
  private fun showSettingsDialog() {
    if (tracks.isEmpty()) return
    settingsDialog = QualityDialog(
        settingsButton!!.context,
        tracks,
        selectedIndex,
        dialogListener
    ).apply {
      setOnDismissListener { listener.onSettingsDismissed() }
      show()
    }
  }

  interface SettingsListener {
    fun onSettingsItemSelected(height: Int)
    fun onSettingsDismissed()
  }
}
