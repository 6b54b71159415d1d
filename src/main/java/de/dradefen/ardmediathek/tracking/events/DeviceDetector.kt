/*
 * Classifies the device by model: a Build.MODEL starting with "AFT" counts as Fire TV, and
 * anything else, including a null model, counts as Android TV.
 */
package de.dradefen.ardmediathek.tracking.events

import android.os.Build

object DeviceDetector {
    fun getDeviceType(): DeviceType {
        if (isAndroidTv()) {
            return DeviceType.AndroidTV
        }
        else {
            return DeviceType.FireTV
        }
    }

    fun isAndroidTv(): Boolean {
        return !isFireTv()
    }

    fun isFireTv(): Boolean {
        return Build.MODEL?.startsWith("AFT") == true
    }
}
