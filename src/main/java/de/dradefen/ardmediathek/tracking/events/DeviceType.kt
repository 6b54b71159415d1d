/*
 * Device categories, each constructed with a readable label.
 */
package de.dradefen.ardmediathek.tracking.events

enum class DeviceType(label: String) {
    Mobile("App"),
    FireTV("Amazon Fire TV"),
    AndroidTV("Android TV")
}
