/*
 * Queues analytics events for one session type and sends them in batches on a background thread.
 * Public calls such as logEventAsync, onForeground, onBackground and endSession mostly wrap their
 * work in SafeTask objects submitted to the executor, so pendingEvents, config, storage, running,
 * forcePending and dispatchThread are read and changed inside those tasks. Events flow from
 * processEvent into pendingEvents and may be archived to EventStorage; sendEvents then hands a
 * snapshot to a DispatchThread. While dispatchThread is set, further sends are refused until
 * onDispatchFinished or requeueEventsWithForce clears it. initSession is expected first, since it
 * starts the executor, creates storage, loads config and sets running.
 */
package app.storage;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;

/**
 * Represents a current state of {@link IOLSession}.
 */
class SessionController {

    /**
     * Selects which config and stored events apply and how processEvent handles each event; its
     * code prefixes most log lines.
     */
    private final SessionType sessionType;

    /**
     * Context.
     */
    private final Context context;

    /**
     * App key needed for service setup.
     */
    private final String appKey;

    private final String sessionName;
    /**
     * After construction it is written and read only through the synchronized updateUserId and
     * getUserId.
     */
    private String userId;

    /**
     * Replaced through the synchronized applyPrivacySetting; here it otherwise appears only in the
     * restart log line.
     */
    private PrivacySetting privacySetting;

    /**
     * Built for this session type, and started and stopped inside queued tasks by startLifecycle
     * and stopLifecycle.
     */
    private final LifecycleHandler lifecycle;
    private final InfonlineCore.TaskExecutor executor;

    /**
     * Stays true until the first onForeground, which then skips refreshConfig because
     * restartSession, reached from initSession, already queues one.
     */
    private boolean firstStart = true;
    /**
     * Set by restartSession and cleared by endSession; while it is false, processEvent drops
     * events and sendEvents aborts.
     */
    private boolean running = false;
    /**
     * Remembers a forced send that arrived while a dispatch was in flight, so onDispatchFinished
     * can replay it; an empty queue or a lost connection in sendEvents resets it.
     */
    private boolean forcePending = false;

    /**
     * Loaded by refreshConfig or handleConfigReset; it decides which events are allowed, whether
     * they are stored, and the bulk and storage limits used in sendEvents.
     */
    private AppConfig2 config;
    /**
     * Created in initSession and set to null by refreshConfig when the config is disabled, so
     * callers test it for null before use.
     */
    private EventStorage storage;
    /**
     * Non-null while a DispatchThread is sending a batch; it acts as the in-flight marker that
     * makes sendEvents refuse a second dispatch.
     */
    private Thread dispatchThread = null;
    /**
     * Holds events waiting to be sent; sendEvents swaps it for a fresh array when it hands a batch
     * over, and the requeue paths merge returned events back in.
     */
    private JSONArray pendingEvents = new JSONArray();
    /**
     * When set, it is told the config name after each reload that yields a non-null config.
     */
    private InfonlineCore.ConfigCallback configListener;

    /**
     * Updates user id control.
     *
     * @param userId New user id value
     */
    private synchronized void updateUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return User id control.
     */
    private synchronized String getUserId() {
        return userId;
    }

    /**
     * @param context Context.
     * @param appKey  Application key.
     */
    public SessionController(Context context, SessionType sessionType, String appKey, String sessionName,
                             String userId, InfonlineCore.TaskExecutor executor,
                             @NonNull final PrivacySetting privacySetting) {

        this.sessionType = sessionType;
        this.context = context;
        this.appKey = appKey;
        this.sessionName = sessionName;
        this.userId = userId;
        this.privacySetting = privacySetting;
        this.lifecycle = new LifecycleHandler(sessionType);
        this.executor = executor;
    }

    /**
     * Re-enqueues stalled events left over from the last app
     * session.
     */
    private void scheduleStalledCheck() {
        enqueue(new SafeTask() {

            @Override
            public void execute() {
                Logger.verbose("Checking for stalled events.");
                // Only when storage reports stored events are the stalled ones for this type
                // merged into pendingEvents, after which storage.clear() is called.
                if (storage != null && storage.hasStoredEvents()) {
                    final JSONArray stalledEvents = storage.loadStalled(sessionType);

                    DebugLog.log("Cached: " + pendingEvents.length() + " events.");

                    Logger.verbose("Reenqueued " + stalledEvents.length() + " stalled events.");
                    pendingEvents = JsonMerger.merge(stalledEvents, pendingEvents);

                    DebugLog.log("Merged: " + pendingEvents.length() + " events.");

                    storage.clear();
                } else {
                    Logger.verbose("No stalled events found.");
                }
            }
        });
    }

    /**
     * Puts a new task on the task queue.
     *
     * @param task to execute
     */
    private synchronized void enqueue(final SafeTask task) {
        // Synchronized so that submissions from different threads reach the executor one at a
        // time.
        executor.submit(task);
    }

    /**
     * Persists all pending events.
     */
    private void archiveEvents() {
        enqueue(new SafeTask() {

            @Override
            public void execute() {
                // Writes the whole pendingEvents array, not just the newest event, so the archive
                // reflects memory at the moment this task runs.
                DebugLog.dump("Archiving events: " + pendingEvents.length() + "\n" + pendingEvents.toString());
                storage.archive(pendingEvents);
            }
        });
    }

    /**
     * Loads events previously stored from cache and sends them. Is used when the app returns to foreground from background.
     */
    private void flushCachedEvents() {
        if (storage != null) {
            enqueue(new SafeTask() {

                @Override
                public void execute() {
                    // A forced send starts only when the config is enabled and storage still holds
                    // events for this type; the loaded array is used only for that test.
                    if (config != null && config.isEnabled()) {
                        final JSONArray cachedEvents = storage.loadEvents(sessionType);
                        if (cachedEvents != null && cachedEvents.length() > 0) {
                            forceSend();
                        }
                    }
                }
            });
        }
    }

    private void restoreCachedEvents() {
        if (storage != null) {
            enqueue(new SafeTask() {
                @Override
                public void execute() {
                    if (config != null && config.isEnabled()) {
                        // Loads from storage only when memory is empty, so the archived copy does
                        // not duplicate events already held in pendingEvents.
                        if (pendingEvents == null || pendingEvents.length() <= 0) {
                            pendingEvents = storage.loadEvents(sessionType);
                            if (pendingEvents.length() > 0) {
                                Logger.verbose("Unarchived " + pendingEvents.length() + " cached events");
                            }
                        } else {
                            Logger.verbose(pendingEvents.length() + " cached events still in memory");
                        }
                    }
                }
            });
        }
    }

    /**
     * Updates privacy control.
     *
     * @param privacySetting New privacy setting value
     */
    private synchronized void applyPrivacySetting(PrivacySetting privacySetting) {
        this.privacySetting = privacySetting;
    }

    /**
     * Starts the lifecycle handler.
     */
    private void startLifecycle() {
        enqueue(new SafeTask() {

            @Override
            public void execute() {
                lifecycle.start(context);
            }
        });
    }

    private void processEvent(final QueuedEvent event, final boolean send) {
        enqueue(new SafeTask() {
            @Override
            public void execute() {
                // This is checked when the task runs, not when the event was logged, so events
                // queued just before endSession are still dropped.
                if (!running) {
                    Logger.warn(String.format("<%s> Event \"%s.%s\" is not logged because IOLSession has been terminated.", sessionType.toString(), event.getCategory(), event.getAction()));
                    return;
                }
                // Limited check for this session-type
                if (!config.isEventAllowed(event.getCategory(), event.getAction())) {
                    Logger.logRejected(sessionType, event);
                    return;
                }

                // In storing mode each event is kept in memory and the full array is archived at
                // once, whatever the network state.
                if (config.isStoring()) {
                    pendingEvents.put(event.toJson());
                    if (storage != null) {
                        archiveEvents();
                    }
                    Logger.logProcessed(sessionType, event);
                } else {
                    // Otherwise handling depends on the type: an OEWA event seen while offline is
                    // only counted in the EventCounter and is not kept.
                    final EventCounter counter = EventCounter.of(context, sessionType);
                    switch (sessionType) {
                        case SZM:
                            if (!NetworkUtil.isConnected(context)) {
                                Logger.logProcessed(sessionType, event);
                            } else {
                                pendingEvents.put(event.toJson());
                                Logger.logProcessed(sessionType, event);
                            }

                            if (storage != null) {
                                //stores immediately on disk
                                archiveEvents();
                            }
                            break;

                        case OEWA:
                            if (!NetworkUtil.isConnected(context)) {
                                counter.add(1L);
                            } else {
                                pendingEvents.put(event.toJson());
                                Logger.logProcessed(sessionType, event);
                            }
                            break;

                        default:
                            break;
                    }
                }

                if (DebugSettings.enabled) {
                    logCachedCount();
                }

                // The send is forced only when the caller passed send as true; otherwise
                // sendEvents waits until maxBulkEvents events have accumulated.
                dispatchEvents(send);
            }
        });
    }

    /**
     * Stops the lifecycle handler.
     */
    private void stopLifecycle() {
        enqueue(new SafeTask() {

            @Override
            public void execute() {
                lifecycle.stop(context);
            }
        });
    }

    /**
     * Retrieves the current configuration file for the SessionController.
     */
    private void refreshConfig() {
        enqueue(new SafeTask() {

            @Override
            public void execute() {
                // The listener hears only about a non-null config, and a disabled config also
                // detaches storage, which turns off archiving, flushing and restoring.
                config = ConfigLoader.load(context, sessionType);
                if (config != null && configListener != null) {
                    configListener.onConfigChanged(config.getName());
                }
                if (!config.isEnabled()) {
                    storage = null;
                }
                Logger.warn("Using config: " + config.toString());
            }
        });
    }

    /**
     * Logs the number of cached events.
     */
    private void logCachedCount() {
        if (DebugSettings.enabled) {
            enqueue(new SafeTask() {

                @Override
                public void execute() {
                    if (pendingEvents != null) {
                        DebugLog.dump("Cached events: " + pendingEvents.length());
                    }
                }
            });
        }
    }

    /**
     * Internal sending triggered by events.
     *
     * @param force flag to indicate if it is a forced send
     */
    private void dispatchEvents(boolean force) {
        // Retry is always allowed here; the only call that passes false for allowRetry is in
        // requeueEventsWithForce.
        sendEvents(force, true);
    }

    /**
     * Creates a new thread and sends all pending events.
     *
     * @param force flag to indicate if it is a forced send
     */
    private void sendEvents(final boolean force, final boolean allowRetry) {
        enqueue(new SafeTask() {

            @Override
            public void execute() {
                if (!running) {
                    Logger.debug(String.format("<%s> Sending events aborted. Reason: IOLSession has been terminated!", sessionType.code));
                    return;
                }
                // A forced request during an active dispatch is not lost, because forcePending
                // makes onDispatchFinished start another forced send.
                if (dispatchThread != null) {
                    Logger.debug(String.format("<%s> Sending events aborted! Reason: still running another dispatch process!", sessionType.code));
                    if (force) {
                        forcePending = true;
                        Logger.debug(String.format("<%s> Force is true. Sending events when the current dispatch is complete.", sessionType.code));
                    }
                    return;
                } else if (pendingEvents.length() == 0) {
                    forcePending = false;
                    Logger.warn(String.format("<%s> Sending events aborted! Reason: no events to send!", sessionType.code));
                    return;
                } else if (!force) {
                    // An unforced send waits for a full bulk: with maxBulkEvents at 10, 9 pending
                    // events abort here and 10 go on. Above the bulk size while offline it stops
                    // unless the count is an exact multiple, so 25 stops but 30 continues to
                    // batching.
                    final int maxBulkEvents = config.getMaxBulkEvents();
                    if ((pendingEvents.length() < maxBulkEvents)) {
                        Logger.debug(String.format(Locale.getDefault(), "<%s> Sending events aborted! Reason: number of collected events(%d) " +
                                "is less than maxBulkEvents(%d)", sessionType.code, pendingEvents.length(), maxBulkEvents));
                        return;
                    } else if (pendingEvents.length() > maxBulkEvents && !NetworkUtil.isConnected(context)) {
                        if (!((pendingEvents.length() % maxBulkEvents) == 0)) {
                            Logger.debug(String.format("<%s> Sending events aborted. Reason: no internet connection!", sessionType.code));
                            return;
                        }
                    }
                }
                final EventCounter counter = EventCounter.of(context, sessionType);
                final long cachedSize = pendingEvents.length();
                final int maxQueuedEvents = config.getMaxStoredEvents();

                // The batcher receives the stored-events limit, and any drop in length is counted
                // as lost: 120 pending events reduced to 100 add 20 to the EventCounter.
                pendingEvents = EventBatcher.batch(pendingEvents, maxQueuedEvents);
                final long droppedSize = cachedSize - pendingEvents.length();
                if (droppedSize > 0) {
                    // add dropped size to counter
                    counter.add(droppedSize);
                }

                if (pendingEvents.length() == 0) {
                    forcePending = false;
                    Logger.warn(String.format("<%s> Sending events aborted! Reason: no events to send!", sessionType.code));
                    return;
                } else if (!NetworkUtil.isConnected(context)) {
                    forcePending = false;
                    Logger.debug(String.format("<%s> Sending events aborted. Reason: no internet connection!", sessionType.code));
                    return;
                }

                // Handing over the array and starting a new one lets events logged during the
                // dispatch collect separately; markSending tells storage which batch is in flight.
                final JSONArray sendQueue = pendingEvents;
                pendingEvents = new JSONArray();

                if (storage != null) {
                    storage.markSending(sendQueue);
                }

                // The reference stays set until onDispatchFinished or requeueEventsWithForce
                // clears it.
                dispatchThread = new Thread(new DispatchThread(context, sendQueue, sessionType, allowRetry));
                dispatchThread.start();
            }
        });
    }

    Context getContext() {
        return context;
    }

    public String getUserIdentifier() {
        return getUserId();
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Checks configs and starts tracing.
     */
    void initSession() {
        // Nothing happens without an executor, and a stopped executor is started before the setup
        // task is queued.
        if (executor != null) {
            if (!executor.isAlive()) {
                executor.start();
            }

            enqueue(new SafeTask() {
                @Override
                public void execute() {
                    // The thrown exception does not escape: SafeTask.run catches and logs it, so
                    // the rest of the setup, including storage creation and the restart, is
                    // skipped.
                    if (!AppConfig2.prepare(context, sessionType)) {
                        throw new RuntimeException(
                                "The INFOnline default config file could not be found! Please make sure you included the INFOnline Library correctly (see Integration Guide)!"
                        );
                    }

                    storage = new EventStorage(context);
                    ConfigLoader.exists(context, sessionType);
                    scheduleStalledCheck();
                    // Restarting sets running and queues the first config load and a forced send,
                    // which is why the first onForeground skips its own refresh.
                    restartSession();
                }
            });
        }
    }

    String getSessionName() {
        return sessionName;
    }

    PrivacySetting getPrivacySetting() {
        return privacySetting;
    }

    public void setUserId(final String userId) {
        updateUserId(userId);
    }

    public void logStartEvent() {
        enqueue(new SafeTask() {
            @Override
            public void execute() {
                logEvent(new LifecycleEvent(LifecycleEvent.LifecycleType.Start));
            }
        });
    }

    public void logEvent(final MediaSession event) {
        // The event is logged unforced, so it waits for a full bulk unless something else forces a
        // send.
        logEventAsync(event, false);
    }

    public void onForeground() {
        enqueue(new SafeTask() {
            @Override
            public void execute() {
                // Restore is queued before flush so that memory can be refilled from storage
                // before a forced send is considered; both calls only queue further tasks.
                restoreCachedEvents();
                flushCachedEvents();

                if (firstStart) {
                    firstStart = false;
                } else {
                    // Later returns to the foreground reload the config only while running, so a
                    // terminated session keeps its last config.
                    if (running) {
                        refreshConfig();
                    }
                }

                logEvent(new LifecycleEvent(LifecycleEvent.LifecycleType.EnterForeground));
                startLifecycle();
            }
        });
    }

    public void onBackground() {
        stopLifecycle();
        // The background event is logged with force, so whatever is pending is sent regardless of
        // maxBulkEvents when the app leaves the foreground.
        logEventAsync(new LifecycleEvent(LifecycleEvent.LifecycleType.EnterBackground), true);
    }

    void onDispatchFinished() {
        enqueue(new SafeTask() {
            @Override
            public void execute() {
                // After a completed dispatch, the archive is overwritten with an empty array and
                // storage is cleared.
                if (storage != null) {
                    storage.archive(new JSONArray());
                    storage.clear();
                }

                if (forcePending) {
                    forcePending = false;
                    Logger.debug("Sending events again, because there was a force dispatch during the last dispatch.");
                    dispatchEvents(true);
                }

                // Clearing this marker is what lets the replayed forced send, and any later send,
                // pass the in-flight check in sendEvents.
                dispatchThread = null;
            }
        });
    }

    /**
     * resets IOLConfig
     */
    void handleConfigReset(final ConfigResetReason reason) {
        enqueue(new SafeTask() {

            @Override
            public void execute() {
                DebugLog.log("IOLSession starts processing code: " + reason);

                final Date expiryDate = ConfigLoader.ConfigExpiry.getDate(context, sessionType);
                Logger.debug(reason + ": Resetting config expiration date to " + DateFormatter.format(expiryDate));

                // C2 falls back to the default config and C3 reloads through ConfigLoader, each
                // after deleting the cached config; any other reason only logs the expiry date
                // read above.
                if (reason == ConfigResetReason.C2) {

                    Logger.debug(reason + ": Deleted current cached config: " + config.getName());
                    DebugLog.log(reason + ": Deleted config json\n" + config.toString());

                    AppConfig2.delete(context, sessionType);
                    config = AppConfig2.loadDefault(context, sessionType);
                    if (config != null && configListener != null) {
                        configListener.onConfigChanged(config.getName());
                    }
                    Logger.debug(reason + ": Using default config: " + config.getName());
                    DebugLog.log(reason + ": Default config json\n" + config.toString());

                } else if (reason == ConfigResetReason.C3) {

                    Logger.debug(reason + ": Deleted current cached config: " + config.getName());
                    DebugLog.log(reason + ": Deleted config json\n" + config.toString());

                    AppConfig2.delete(context, sessionType);
                    config = ConfigLoader.load(context, sessionType);
                    if (config != null && configListener != null) {
                        configListener.onConfigChanged(config.getName());
                    }
                    Logger.debug(reason + ": Using config: " + config.getName());
                    DebugLog.log(reason + ": Config json\n" + config.toString());
                }

            }
        });
    }

    public void forceSend() {
        dispatchEvents(true);
    }

    public void logEventAsync(final MediaSession event, final boolean force) {
        enqueue(new SafeTask() {
            @Override
            public void execute() {
                processEvent(EventFactory.create(context, event), force);
            }
        });
    }

    public void restartSession() {
        // Running is set directly here, outside a task, so that processEvent and sendEvents tasks
        // queued afterwards accept events again.
        if (!this.running) {
            Logger.warn(String.format("<%s> IOLSession has been restarted.", "" + sessionType.code + " -> privacySetting: " + privacySetting));
            this.running = true;
        }

        Logger.debug("Checking config onStartSession");
        refreshConfig();
        // The send is forced, so events left from before the restart go out without waiting for a
        // full bulk.
        dispatchEvents(true);
    }

    public void endSession() {
        enqueue(new SafeTask() {

            @Override
            public void execute() {
                if (running) {
                    Logger.warn(String.format("<%s> IOLSession has been terminated and " + pendingEvents.length() + " Events have been deleted!", sessionType.code));
                }
                running = false;

                // Both the stored events and the in-memory events are discarded, so a later
                // restartSession begins with an empty queue.
                if (storage != null) {
                    storage.clearAll();
                }

                pendingEvents = new JSONArray();
            }
        });
    }

    /**
     * Restores the previously sent events.
     *
     * @param events that have previously been sent
     * @param force  a new dispatch cycle
     */
    void requeueEventsWithForce(final JSONArray events, final boolean force) {
        enqueue(new SafeTask() {
            @Override
            public void execute() {
                // Returned events are merged with any logged during the dispatch, and the merged
                // array is then written to storage below.
                if (events.length() > 0) {

                    DebugLog.log("Cached: " + pendingEvents.length() + " events.");
                    DebugLog.log("Reenqueued: " + events.length() + " events.");

                    pendingEvents = JsonMerger.merge(events, pendingEvents);

                    DebugLog.log("Merged: " + pendingEvents.length() + " events.");
                    DebugLog.log("Events: " + pendingEvents.toString());
                }

                if (storage != null) {
                    storage.archive(pendingEvents);
                    if (storage.hasStoredEvents()) {
                        storage.clear();
                    }
                }

                // The in-flight marker is cleared before the resend so that it can pass the check
                // in sendEvents; the resend passes false for allowRetry.
                dispatchThread = null;
                if (force) {
                    sendEvents(true, false);
                }
            }
        });
    }

    public void setPrivacySetting(final PrivacySetting privacySetting) {
        applyPrivacySetting(privacySetting);
    }

    /**
     * Restores the previously sent events.
     *
     * @param events that have previously been sent
     */
    void requeueEvents(final JSONArray events) {
        // Without force, the merged events wait for the next send trigger.
        requeueEventsWithForce(events, false);
    }

    public boolean isRunning() {
        return running;
    }


}
