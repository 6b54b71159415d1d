// Stand-in for ExoPlayer's extension-mediasession MediaSessionConnector (no version fitting ExoPlayer 2.14.2 is
// served; 2.19.1 has another API): connects an ExoPlayer 2.14.2 Player to an androidx.media MediaSessionCompat.
// The session's transport controls reach the player through a ControlDispatcher; the player's state, the metadata
// of a MediaMetadataProvider and the caption action of a CaptionCallback are published on the session.
package com.google.android.exoplayer2.ext.mediasession;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.DefaultControlDispatcher;
import com.google.android.exoplayer2.Player;

public final class MediaSessionConnector {
    /** Gives the metadata the session shows for the player's current item. */
    public interface MediaMetadataProvider {
        MediaMetadataCompat getMetadata(Player player);
    }

    /** Handles the session's caption toggle and its custom commands. */
    public interface CaptionCallback {
        boolean onCommand(Player player, ControlDispatcher controlDispatcher, String command, Bundle extras, ResultReceiver cb);

        boolean hasCaptions(Player player);

        void onSetCaptioningEnabled(Player player, boolean enabled);
    }

    private final MediaSessionCompat mediaSession;
    private final PlayerListener playerListener = new PlayerListener();
    private Player player;
    private ControlDispatcher controlDispatcher = new DefaultControlDispatcher();
    private MediaMetadataProvider mediaMetadataProvider;
    private CaptionCallback captionCallback;
    private long rewindMs;
    private long fastForwardMs;

    public MediaSessionConnector(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
        mediaSession.setCallback(new SessionCallback());
        publishState();
    }

    /** Connects the player, or disconnects the current one with null. */
    public void setPlayer(Player player) {
        // Unlike ExoPlayer's connector, which throws IllegalArgumentException when the player's
        // application looper is not the looper the connector was made on, this stub takes any
        // player.
        if (this.player != null) {
            this.player.removeListener(playerListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
        }
        publishState();
        publishMetadata();
    }

    public void setRewindIncrementMs(int rewindMs) {
        this.rewindMs = rewindMs;
        publishState();
    }

    public void setFastForwardIncrementMs(int fastForwardMs) {
        this.fastForwardMs = fastForwardMs;
        publishState();
    }

    public void setControlDispatcher(ControlDispatcher controlDispatcher) {
        this.controlDispatcher = controlDispatcher == null ? new DefaultControlDispatcher() : controlDispatcher;
    }

    public void setMediaMetadataProvider(MediaMetadataProvider mediaMetadataProvider) {
        this.mediaMetadataProvider = mediaMetadataProvider;
        publishMetadata();
    }

    public void setCaptionCallback(CaptionCallback captionCallback) {
        this.captionCallback = captionCallback;
        publishState();
    }

    /**
     * With no player or no provider this stub leaves the session's metadata as it was, and no
     * provider is set until setMediaMetadataProvider is called; ExoPlayer's connector starts with
     * a DefaultMediaMetadataProvider and publishes empty metadata in those cases.
     */
    private void publishMetadata() {
        if (player != null && mediaMetadataProvider != null) {
            mediaSession.setMetadata(mediaMetadataProvider.getMetadata(player));
        }
    }

    private void publishState() {
        PlaybackStateCompat.Builder state = new PlaybackStateCompat.Builder();
        if (player == null) {
            mediaSession.setPlaybackState(state.setActions(0).setState(PlaybackStateCompat.STATE_NONE, 0, 0f).build());
            return;
        }
        long actions = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP;
        if (player.isCurrentWindowSeekable()) {
            actions |= PlaybackStateCompat.ACTION_SEEK_TO;
            if (rewindMs > 0) {
                actions |= PlaybackStateCompat.ACTION_REWIND;
            }
            if (fastForwardMs > 0) {
                actions |= PlaybackStateCompat.ACTION_FAST_FORWARD;
            }
        }
        if (captionCallback != null && captionCallback.hasCaptions(player)) {
            actions |= PlaybackStateCompat.ACTION_SET_CAPTIONING_ENABLED;
        }
        int sessionState;
        switch (player.getPlaybackState()) {
            case Player.STATE_BUFFERING:
                sessionState = PlaybackStateCompat.STATE_BUFFERING;
                break;
            case Player.STATE_READY:
                sessionState = player.getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
                break;
            case Player.STATE_ENDED:
                sessionState = PlaybackStateCompat.STATE_STOPPED;
                break;
            default:
                sessionState = player.getPlayerError() != null ? PlaybackStateCompat.STATE_ERROR : PlaybackStateCompat.STATE_NONE;
        }
        float speed = player.getPlaybackParameters().speed;
        mediaSession.setPlaybackState(state.setActions(actions)
                .setState(sessionState, player.getCurrentPosition(), sessionState == PlaybackStateCompat.STATE_PLAYING ? speed : 0f)
                .build());
    }

    private void seekBy(long offsetMs) {
        long position = player.getCurrentPosition() + offsetMs;
        long duration = player.getDuration();
        if (duration != C.TIME_UNSET) {
            position = Math.min(position, duration);
        }
        controlDispatcher.dispatchSeekTo(player, player.getCurrentWindowIndex(), Math.max(position, 0));
    }

    private final class PlayerListener implements Player.Listener {
        @Override
        public void onEvents(Player player, Player.Events events) {
            publishState();
            publishMetadata();
        }
    }

    private final class SessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlay() {
            if (player == null) {
                return;
            }
            if (player.getPlaybackState() == Player.STATE_IDLE) {
                controlDispatcher.dispatchPrepare(player);
            } else if (player.getPlaybackState() == Player.STATE_ENDED) {
                controlDispatcher.dispatchSeekTo(player, player.getCurrentWindowIndex(), C.TIME_UNSET);
            }
            controlDispatcher.dispatchSetPlayWhenReady(player, true);
        }

        @Override
        public void onPause() {
            if (player != null) {
                controlDispatcher.dispatchSetPlayWhenReady(player, false);
            }
        }

        @Override
        public void onStop() {
            if (player != null) {
                controlDispatcher.dispatchStop(player, false);
            }
        }

        @Override
        public void onSeekTo(long position) {
            if (player != null && player.isCurrentWindowSeekable()) {
                controlDispatcher.dispatchSeekTo(player, player.getCurrentWindowIndex(), position);
            }
        }

        @Override
        public void onRewind() {
            if (player != null && player.isCurrentWindowSeekable() && rewindMs > 0) {
                seekBy(-rewindMs);
            }
        }

        @Override
        public void onFastForward() {
            if (player != null && player.isCurrentWindowSeekable() && fastForwardMs > 0) {
                seekBy(fastForwardMs);
            }
        }

        @Override
        public void onSetCaptioningEnabled(boolean enabled) {
            if (player != null && captionCallback != null) {
                captionCallback.onSetCaptioningEnabled(player, enabled);
            }
        }

        @Override
        public void onCommand(String command, Bundle extras, ResultReceiver cb) {
            if (player != null && captionCallback != null) {
                captionCallback.onCommand(player, controlDispatcher, command, extras, cb);
            }
        }
    }
}
