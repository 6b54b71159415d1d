/*
 * Holds one logged event, with its time in milliseconds since session start, and turns it into the
 * JSON object put into a report's event array.
 */
package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

class EventRecord {
    private final Severity severity;
    private final long timestamp;
    private final String message;
    private final String details;

    EventRecord(Severity severity, long timestamp, String message, String details) {
        this.severity = severity;
        this.timestamp = timestamp;
        this.message = message;
        this.details = details;
    }

    JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("t", timestamp);
        // Severity is sent as its ordinal, so reordering its constants changes the values sent.
        obj.put("s", severity.ordinal());
        obj.put("et", message);
        if (details != null && !details.isEmpty()) {
            obj.put("ed", details);
        }
        return obj;
    }
}
