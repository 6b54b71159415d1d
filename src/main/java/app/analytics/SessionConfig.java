/*
 * Carries the fixed description of one playback session's media. Every field except the auto-play
 * flag is final and set in the constructor, and the getters only read the fields back. The report
 * interval is one constant for all configs, not a constructor argument.
 */
package app.analytics;

import org.json.JSONObject;

/**
 * What one playback session reports about its media. The provider key is the media URL: the CDN
 * probe of ArgosSession takes its host from it.
 */
public class SessionConfig {

    /**
     * Seconds between two scheduled reports of a session.
     */
    private static final int DEFAULT_TIMEOUT = 30;

    private final String providerKey;
    private final String title;
    private final String subtitle;
    private final String mediaId;
    private final String format;
    private final String path;
    private final String contentId;
    private final String contentType;
    private final JSONObject metadata;
    /**
     * Nothing in the app turns the CDN probe on, so it starts off; disableAutoPlay keeps it off.
     */
    private boolean autoPlay = false;

    /**
     * No argument is checked, so any of them may be null. The metadata object is kept by
     * reference, so changes the caller makes to it later show through getMetadata.
     */
    public SessionConfig(String providerKey, String title, String subtitle, String mediaId, String format,
                         String path, String contentId, String contentType, JSONObject metadata) {
        this.providerKey = providerKey;
        this.title = title;
        this.subtitle = subtitle;
        this.mediaId = mediaId;
        this.format = format;
        this.path = path;
        this.contentId = contentId;
        this.contentType = contentType;
        this.metadata = metadata;
    }

    public String getProviderKey() {
        return providerKey;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getFormat() {
        return format;
    }

    public String getPath() {
        return path;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public JSONObject getMetadata() {
        return metadata;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Setting false is the only write to the flag, and nothing in this class sets it to true.
     */
    public void disableAutoPlay() {
        autoPlay = false;
    }

    /**
     * Returns 30 for every config, whatever media it describes.
     */
    public int getTimeout() {
        return DEFAULT_TIMEOUT;
    }
}
