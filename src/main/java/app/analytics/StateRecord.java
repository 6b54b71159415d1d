/*
 * Holds one playback state change and turns it into the JSON object placed in a report's state
 * array.
 */
package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

class StateRecord {
    private final PlaybackState state;
    private final long timestamp;
    private final int position;
    private final int priority;

    StateRecord(PlaybackState state, long timestamp, int position, int priority) {
        this.state = state;
        this.timestamp = timestamp;
        this.position = position;
        this.priority = priority;
    }

    JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("t", timestamp);
        obj.put("ps", state.ordinal());
        // -1 marks an absent priority or position; that key is then omitted.
        if (priority != -1) {
            obj.put("pr", priority);
        }
        if (position != -1) {
            obj.put("pp", position);
        }
        return obj;
    }
}
