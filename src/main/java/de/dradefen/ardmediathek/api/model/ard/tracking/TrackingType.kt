/*
 * Lists the tracker kinds a pixel config's tracker value may name.
 */
package de.dradefen.ardmediathek.api.model.ard.tracking

/**
 * The tracker a player pixel config is meant for; its name is the config's "tracker" value.
 */
enum class TrackingType {
  AGF,
  ATI
}
