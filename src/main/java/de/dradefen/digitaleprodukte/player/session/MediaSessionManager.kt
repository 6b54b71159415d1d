/*
 * Keeps one media session for the whole process, tied to a player, and manages audio focus for it.
 * attach creates the session, connects the player, activates the session and requests focus, while
 * detach unhooks the player and releases the session. requestAudioFocus and abandonAudioFocus work
 * as a pair: on API 26 and later the stored request object links them, and below that the shared
 * no-op listener does.
 */
package de.dradefen.digitaleprodukte.player.session

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

/**
 * Singleton that connects the player to a media session and requests audio focus.
 */
class MediaSessionManager private constructor() {

    companion object {
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: MediaSessionManager().also {
                instance = it
            }
        }

        @Volatile
        private var instance: MediaSessionManager? = null
    }

    private var mediaSession: MediaSessionCompat? = null
    private var mediaSessionConnector: MediaSessionConnector? = null
    private var focusRequest: AudioFocusRequest? = null

    val connector: MediaSessionConnector?
        get() = mediaSessionConnector

    fun requestAudioFocus(audioManager: AudioManager) {
        if (Build.VERSION.SDK_INT >= 26) {
            // The request is kept in a field because abandonAudioFocusRequest needs that same
            // object to release focus.
            val focusRequest = AudioFocusRequest.Builder(
                AudioManager.AUDIOFOCUS_GAIN
            ).setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build()
            ).build()
            this.focusRequest = focusRequest
            audioManager.requestAudioFocus(focusRequest)
        } else {
            audioManager.requestAudioFocus(
                NoOpFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    /**
     * Gives up the focus taken by requestAudioFocus.
     */
    fun abandonAudioFocus(audioManager: AudioManager) {
        if (Build.VERSION.SDK_INT >= 26) {
            // If focus was never requested on this path, focusRequest is null and nothing is
            // abandoned.
            focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        } else {
            audioManager.abandonAudioFocus(NoOpFocusListener)
        }
    }

    fun setSessionActive(enabled: Boolean) {
        // Does nothing when no session exists, that is before attach or after detach.
        mediaSession?.isActive = enabled
    }

    fun attach(context: Context, exoPlayer: SimpleExoPlayer): MediaSessionConnector {
        mediaSession = MediaSessionCompat(context, "ExamplePlayer")
        // player audio attributes: usage media, content type movie
        val audioAttributesBuilder = com.google.android.exoplayer2.audio.AudioAttributes.Builder()
        audioAttributesBuilder.setUsage(1)
        audioAttributesBuilder.setContentType(3)
        // The true flag lets ExoPlayer handle audio focus itself for these attributes.
        exoPlayer.setAudioAttributes(audioAttributesBuilder.build(), true)
        mediaSessionConnector = MediaSessionConnector(mediaSession!!)
        mediaSessionConnector?.setPlayer(exoPlayer)
        // Both steps are in milliseconds, so rewind and fast-forward each move 10 seconds.
        mediaSessionConnector?.setRewindIncrementMs(10000)
        mediaSessionConnector?.setFastForwardIncrementMs(10000)
        mediaSession?.isActive = true
        // Focus is only requested when the audio service can be obtained.
        ContextCompat.getSystemService(context, AudioManager::class.java)?.let { audioManager ->
            requestAudioFocus(audioManager)
        }
        return mediaSessionConnector!!
    }

    fun detach() {
        // The connector is unhooked first so that it stops sending player state to a session that
        // is about to be released. mediaSessionConnector is not cleared, so connector still
        // returns it after detach.
        mediaSessionConnector?.setPlayer(null)
        mediaSession?.isActive = false
        mediaSession?.release()
        mediaSession = null
    }
}
