/*
 * Collects one playback session's state changes and events in two synchronized lists and posts
 * them as JSON reports from a single-thread scheduled executor. Calling logState with CONNECTING
 * starts repeating uploads, logEvent with ERROR or CRITICAL queues an immediate one, and ENDED or
 * finish() queues a last upload and shuts the executor down. The first report carries session, app
 * and device details. Every report carries elapsed time and any pending records. Records that were
 * sent are then trimmed from the front of the lists. While auto play is on, each report also
 * probes a URL with HEAD for a CDN header.
 */
package app.analytics;

import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArgosSession {

    /**
     * Counts upload passes; 0 selects the first-report header fields. It advances after the send
     * step returns or fails with an IOException, so a failed post still moves on to a report
     * without the header.
     */
    private int reportIndex = 0;
    private String bundleId = " ";
    private final SessionConfig metadata;
    private ScheduledExecutorService executor;
    private final long startTime;
    /**
     * Frames reported through addDroppedCount that no report has yet carried.
     */
    private int droppedCount = 0;
    /**
     * When false, the upload task returns at once without building a report.
     */
    private boolean enabled = true;

    /**
     * Pending records: they are appended by logState and logEvent and removed from the front only
     * after a post that carried them returns a response.
     */
    private List<StateRecord> stateRecords = Collections.synchronizedList(new ArrayList<StateRecord>());
    private List<EventRecord> eventRecords = Collections.synchronizedList(new ArrayList<EventRecord>());

    /**
     * Runs only on the single executor thread, so two reports are never built or sent at the same
     * time, and only this thread removes records.
     */
    private Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            if (!enabled) {
                return;
            }
            try {
                JSONObject msg = new JSONObject();
                msg.put("bid", bundleId);
                msg.put("ri", reportIndex);

                // The session, app and device fields go only into the first report; optional
                // metadata is added only when it is non-null.
                if (reportIndex == 0) {
                    msg.put("it", startTime);
                    msg.put("pk", Tracker2.providerKey);
                    msg.put("alv", Tracker2.getVersion());
                    msg.put("mt", metadata.getContentId());
                    msg.put("mu", metadata.getProviderKey());
                    if (metadata.getMediaId() != null) {
                        msg.put("c", metadata.getMediaId());
                    }
                    if (metadata.getSubtitle() != null) {
                        msg.put("sc", metadata.getSubtitle());
                    }
                    if (metadata.getFormat() != null) {
                        msg.put("tid", metadata.getFormat());
                    }
                    if (metadata.getContentType() != null) {
                        msg.put("crid", metadata.getContentType());
                    }
                    if (metadata.getTitle() != null) {
                        msg.put("s", metadata.getTitle());
                    }
                    if (metadata.getMetadata() != null) {
                        msg.put("cd", metadata.getMetadata());
                    }
                    msg.put("an", Tracker2.appName);
                    if (Tracker2.appVersion != null) {
                        msg.put("av", Tracker2.appVersion);
                    }
                    JSONObject device = new JSONObject();
                    device.put("man", Build.MANUFACTURER);
                    device.put("mod", Build.MODEL);
                    device.put("v", Build.VERSION.SDK_INT);
                    device.put("f", Build.FINGERPRINT);
                    msg.put("da", device);
                }

                // Milliseconds since the session was constructed.
                msg.put("t", elapsedMillis());

                if (!stateRecords.isEmpty()) {
                    JSONArray stateArray = new JSONArray();
                    for (StateRecord record : stateRecords) {
                        stateArray.put(record.toJson());
                    }
                    msg.put("ps", stateArray);
                }

                if (droppedCount > 0) {
                    msg.put("df", droppedCount);
                }

                // Probed before events are collected, so a warning that collectMcdnHeaders adds
                // goes out in this same report.
                if (metadata.isAutoPlay()) {
                    msg.put("mcdn", collectMcdnHeaders());
                }

                if (!eventRecords.isEmpty()) {
                    JSONArray eventArray = new JSONArray();
                    for (EventRecord event : eventRecords) {
                        eventArray.put(event.toJson());
                    }
                    msg.put("e", eventArray);
                }

                // The request ends in the finally block whether or not the post succeeds.
                URLConnection urlConnection = null;
                try {
                    urlConnection = Tracker2.url.openConnection();

                    // Null key and trust managers make SSLContext.init use the platform defaults.
                    if (metadata.getProviderKey().toLowerCase().startsWith("https")) {
                        SSLContext sslContext = SSLContext.getInstance("TLS");
                        sslContext.init(null, null, new SecureRandom());
                        ((HttpsURLConnection) urlConnection).setSSLSocketFactory(sslContext.getSocketFactory());
                    }

                    ((HttpURLConnection) urlConnection).setRequestMethod("POST");
                    urlConnection.addRequestProperty("Content-Type", "application/json");
                    // Only a connect timeout of five seconds is set; reading the response has no
                    // limit here.
                    urlConnection.setConnectTimeout(5000);
                    urlConnection.setDoOutput(true);
                    urlConnection.connect();

                    OutputStream os = urlConnection.getOutputStream();
                    os.write(msg.toString().getBytes("UTF-8"));

                    ((HttpURLConnection) urlConnection).getResponseCode();

                    // once the report went through, clear transmitted state
                    JSONArray sentStates = msg.optJSONArray("ps");
                    // Records added during the post sit after the sent ones, so clearing the first
                    // length() entries removes exactly those sent: 3 sent plus 2 added meanwhile
                    // leaves just the 2 new ones.
                    if (sentStates != null) {
                        synchronized (stateRecords) {
                            stateRecords.subList(0, sentStates.length()).clear();
                        }
                    }
                    JSONArray sentEvents = msg.optJSONArray("e");
                    if (sentEvents != null) {
                        synchronized (eventRecords) {
                            eventRecords.subList(0, sentEvents.length()).clear();
                        }
                    }
                    // Dropped frames are reported once per successful post; frames dropped while
                    // it was under way count on.
                    droppedCount -= msg.optInt("df");
                } catch (IOException ignored) {
                    // network failures are ignored; the report index still advances
                } finally {
                    if (urlConnection != null) {
                        ((HttpURLConnection) urlConnection).disconnect();
                    }
                }

                // Skipped when a non-IO exception, such as a JSONException, aborts the pass, so
                // the next pass retries with the same index.
                ++reportIndex;
            } catch (Exception ignored) {
            }
        }
    };


    /**
     * Rejects a null config and fixes the start time that all record timestamps are measured from.
     */
    ArgosSession(SessionConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("ArgosMetadata must not be null");
        }
        metadata = config;
        startTime = System.currentTimeMillis();
        try {
            bundleId = Tracker2.generateId();
        } catch (Exception ignored) {
            // bundleId stays a single space if generation fails; reporting continues.
        }
        // The single worker thread serializes every upload submitted or scheduled by the methods
        // below.
        executor = Executors.newSingleThreadScheduledExecutor();
    }

    private long elapsedMillis() {
        return System.currentTimeMillis() - startTime;
    }

    private JSONArray collectMcdnHeaders() {
        JSONArray retval = new JSONArray();
        URLConnection urlConnection = null;
        try {
            URL url = new URL(metadata.getProviderKey());
            String host = url.getProtocol() + "://" + url.getHost();
            String urlString = host + (metadata.getPath().startsWith("/") ? "" : "/") + metadata.getPath();
            urlConnection = new URL(urlString).openConnection();

            if (host.toLowerCase().startsWith("https")) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, null, new SecureRandom());
                ((HttpsURLConnection) urlConnection).setSSLSocketFactory(sslContext.getSocketFactory());
            }

            ((HttpURLConnection) urlConnection).setRequestMethod("HEAD");
            ((HttpURLConnection) urlConnection).setInstanceFollowRedirects(true);
            urlConnection.setDoInput(true);
            urlConnection.connect();

            int responseCode = ((HttpURLConnection) urlConnection).getResponseCode();

            // On 200 the header is looked up as "cdn", then as "CDN"; other codes except 404 leave
            // the array empty.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String header = urlConnection.getHeaderField("cdn");
                if (header == null) {
                    header = urlConnection.getHeaderField("CDN");
                }
                if (header != null) {
                    Log.d("ArgosSession", "MCDN Header: " + header);
                    JSONObject headerObject = new JSONObject();
                    headerObject.put("n", header);
                    retval.put(headerObject);
                }
            } else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                // Turning auto play off stops later reports from probing again.
                metadata.disableAutoPlay();
                eventRecords.add(new EventRecord(Severity.WARNING, elapsedMillis(), "Error accessing MCDN Url Headers", urlString));
            }
        } catch (MalformedURLException ignored) {
            // Auto play stays on here, so every later report retries the probe and logs this
            // warning again.
            eventRecords.add(new EventRecord(Severity.WARNING, elapsedMillis(), "Not a valid URL", metadata.getProviderKey()));
        } catch (UnknownHostException ignored) {
            Log.d("ArgosSession", "Disabling MCDN request due to bad URL");
            // An unresolvable host disables further probes, as 404 does.
            metadata.disableAutoPlay();
            eventRecords.add(new EventRecord(Severity.WARNING, elapsedMillis(), "Unresolvable host", metadata.getProviderKey()));
        } catch (IOException ignored) {
            // non-critical error, continue
        } catch (NoSuchAlgorithmException ignored) {
            // non-critical error, continue
        } catch (KeyManagementException ignored) {
            // non-critical error, continue
        } catch (JSONException ignored) {
            // non-critical error, continue
        } finally {
            if (urlConnection != null) {
                ((HttpURLConnection) urlConnection).disconnect();
            }
        }
        return retval;
    }

    /**
     * Added to the count sent in the next report's "df" field; a successful post subtracts only
     * what it sent.
     */
    public void addDroppedCount(int count) {
        droppedCount += count;
    }

    /**
     * The event is queued in every case; only ERROR and CRITICAL also trigger an upload right away
     * rather than waiting for the schedule.
     */
    public void logEvent(Severity severity, String eventTitle, String eventDetails) {
        eventRecords.add(new EventRecord(severity, elapsedMillis(), eventTitle, eventDetails));
        if (severity == Severity.ERROR || severity == Severity.CRITICAL) {
            executor.submit(uploadTask);
        }
    }

    /**
     * A position or priority of -1 leaves that field out of the record's JSON.
     */
    public void logState(PlaybackState state, int position, int priority) {
        stateRecords.add(new StateRecord(state, elapsedMillis(), position, priority));
        if (state == PlaybackState.CONNECTING) {
            // The first run comes after 5 seconds, then one every getTimeout() seconds; each
            // CONNECTING call schedules another repetition.
            executor.scheduleAtFixedRate(uploadTask, 5, metadata.getTimeout(), TimeUnit.SECONDS);
        }
        if (state == PlaybackState.ENDED) {
            finish();
        }
    }


    /**
     * The guard makes repeat calls no-ops. After shutdown the queued final upload still runs,
     * while periodic runs stop under the executor's default policy.
     */
    public void finish() {
        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.submit(uploadTask);
            executor.shutdown();
        }
    }
}
