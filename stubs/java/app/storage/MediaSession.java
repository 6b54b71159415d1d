// Stand-in for the audience-measurement SDK's event base class (the SDK is served by no registry).
package app.storage;

import java.util.Map;

/**
 * Base of the events that are logged to a measurement session. Subclasses name their kind in
 * getType and set the phase they report.
 */
public abstract class MediaSession {

    private String type;
    private String phase;
    private String category;
    private String name;
    private Map<String, String> parameters;

    public abstract String getType();

    protected void setType(final String type) {
        this.type = type;
    }

    protected void setPhase(final String phase) {
        this.phase = phase;
    }

    protected void setCategory(final String category) {
        this.category = category;
    }

    protected void setName(final String name) {
        this.name = name;
    }

    protected void setParameters(final Map<String, String> parameters) {
        this.parameters = parameters;
    }

    @Override
    public String toString() {
        return "MediaSession{" +
                "type='" + type + '\'' +
                ", phase='" + phase + '\'' +
                ", category='" + category + '\'' +
                ", name='" + name + '\'' +
                ", parameters=" + parameters +
                '}';
    }
}
