// Stand-in for the audience-measurement SDK's video event (the SDK is served by no registry).
package app.storage;

/**
 * Model class for a video event: the player stopped, paused or started playing.
 */
public class VideoEvent extends MediaSession {

    /**
     * Each phase carries the lowercase string stored as the event phase.
     */
    public enum VideoPhase {

        Stop("stop"),
        Pause("pause"),
        Play("play");

        private final String value;

        VideoPhase(final String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public VideoEvent(final VideoPhase videoPhase) {
        super();

        this.setType(getType());
        this.setPhase(videoPhase.getValue());
    }

    @Override
    public String getType() {
        return "video";
    }
}
