/*
 * Shows a dialog that asks the user to confirm cancelling a download. onCreate inflates the layout
 * and looks up both buttons, then onStart wires them so that OK calls the listener's onConfirm
 * before closing and Cancel only closes.
 */
package de.dradefen.digitaleprodukte.player.exoplayer.download

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatDialog

import de.dradefen.digitaleprodukte.player.ViewIds
import de.dradefen.digitaleprodukte.player.LayoutIds

class DownloadCancelDialog(
    context: Context,
    private val listener: CancelListener
) : AppCompatDialog(context) {

    private lateinit var okBtn: View
    private lateinit var cancelBtn: View

    interface CancelListener {
        fun onConfirm()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(LayoutIds.dialog_download_cancel)
        // The !! makes a layout that lacks either button id fail in onCreate, before any click can
        // reach an uninitialized button.
        okBtn = findViewById<View>(ViewIds.okBtn)!!
        cancelBtn = findViewById<View>(ViewIds.cancelBtn)!!
    }

    override fun onStart() {
        super.onStart()
        okBtn.setOnClickListener {
            listener.onConfirm()
            dismiss()
        }

        cancelBtn.setOnClickListener {
            dismiss()
        }


    }

}
