package de.dradefen.digitaleprodukte.player.session

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.content.ContextCompat
import c.b.a.c.e1.i_2
import c.b.a.c.z0
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

/**
 * Singleton that connects the player to a media session and requests audio focus.
 */
class MediaSessionManager private constructor() {

    companion object {
        /**
         * Double-checked locking: the first read takes no lock, and the second read inside
         * synchronized makes sure only one instance is created.
         */
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: MediaSessionManager().also {
                instance = it
            }
        }

        /**
         * Volatile makes the assigned instance visible to threads that read it without the lock.
         */
        @Volatile
        private var instance: MediaSessionManager? = null
    }

    private var mediaSession: MediaSessionCompat? = null
    private var mediaSessionConnector: MediaSessionConnector? = null

    val connector: MediaSessionConnector?
        get() = mediaSessionConnector

    fun requestAudioFocus(audioManager: AudioManager) {
        // AudioFocusRequest exists from API 26. Older levels use the stream-based request. The
        // result of the request is ignored either way.
        if (Build.VERSION.SDK_INT >= 26) {
            val focusRequest = AudioFocusRequest.Builder(
                AudioManager.AUDIOFOCUS_GAIN
            ).setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build()
            ).build()
            audioManager.requestAudioFocus(focusRequest)
        } else {
            // Focus changes are not acted on, because this listener ignores them.
            audioManager.requestAudioFocus(
                NoOpFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    fun setSessionActive(enabled: Boolean) {
        mediaSession?.isActive = !enabled
    }

    /**
     * Each call creates a new session and does not release an earlier one, so detach should come
     * first.
     */
    fun attach(context: Context, exoPlayer: z0): MediaSessionConnector {
        mediaSession = MediaSessionCompat(context, "ExamplePlayer")
        // player audio attributes: usage media, content type movie
        val audioAttributesBuilder = i_2.b()
        audioAttributesBuilder.c(1)
        audioAttributesBuilder.b(3)
        exoPlayer.I0(audioAttributesBuilder.a(), true)
        // mediaSession was assigned just above, so the non-null assertion holds here.
        mediaSessionConnector = MediaSessionConnector(mediaSession!!)
        mediaSessionConnector?.setPlayer(exoPlayer)
        mediaSessionConnector?.setRewindIncrementMs(10000)
        mediaSessionConnector?.setFastForwardIncrementMs(10000)
        mediaSession?.isActive = true
        ContextCompat.getSystemService(context, AudioManager::class.java)?.let { audioManager ->
            requestAudioFocus(audioManager)
        }
        return mediaSessionConnector!!
    }

    fun detach() {
        // The player is unset from the connector before the session is released.
        mediaSessionConnector?.setPlayer(null)
        mediaSession?.isActive = false
        mediaSession?.release()
        mediaSession = null
    }
}
