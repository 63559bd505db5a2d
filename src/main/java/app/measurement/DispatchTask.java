/*
 * Packs four deferred actions into one Runnable, picked by the kind set at construction: recording
 * engagement for a session monitor, handling an activity pause, cancelling an RPC stream whose
 * deadline has passed, or sending a message to a handler host. Every kind other than 0, 1 and 2
 * goes to the handler action. Each action reads the shared timestamp differently: a time for the
 * first two, a nanosecond duration for the RPC call, and the message payload for the host.
 */
package app.measurement;

import android.os.Handler;
import app.dispatch6.DelayedCall;
import app.dispatch6.InsightBuilder;
import handlers.HandlerHost;
import messaging.ChatMessageItem;
import rpc.RpcKeys;
import rpc.RpcStatus;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final long timestamp;
    public final Object target;

    public DispatchTask(SessionMonitor monitor, long time) {
        this.kind = 0;
        timestamp = time;
        Objects.requireNonNull(monitor);
        target = monitor;
    }

    public DispatchTask(ActivityTracker tracker, long time) {
        this.kind = 1;
        timestamp = time;
        Objects.requireNonNull(tracker);
        target = tracker;
    }

    /**
     * General form used for kinds 2 and up. The target is not checked, so it must have the type
     * that run casts it to for the chosen kind, or run throws ClassCastException.
     */
    public DispatchTask(Object obj, long time, int kind) {
        this.kind = kind;
        target = obj;
        timestamp = time;
    }

    // The kind chosen at construction decides which deferred action runs.
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SessionMonitor monitor = (SessionMonitor) target;
                EngagementRecorder recorder = ((AnalyticsContext) monitor.host).engagement;
                AnalyticsContext.ensureReady(recorder);
                recorder.record(timestamp);
                // Clears the monitor's pending task slot once the engagement has been recorded.
                monitor.pendingTask = null;
                return;
            }
            case 1: {
                ActivityTracker tracker = (ActivityTracker) target;
                tracker.checkState();
                tracker.checkInitialized();
                AnalyticsContext analyticsContext = (AnalyticsContext) tracker.host;
                Diagnostics diagnostics = analyticsContext.diagnostics;
                AnalyticsContext.ensureInitialized(diagnostics);
                diagnostics.verbose.log(timestamp, "Activity paused, time");
                ChatMessageItem pauseItem = tracker.pauseItem;
                ActivityTracker itemOwner = (ActivityTracker) pauseItem.extra;
                Objects.requireNonNull(((AnalyticsContext) itemOwner.host).clock);
                // The wall-clock time of this run is stored in the pause task next to the pause
                // time. The task is then kept on the pause item and posted 2000 ms later on the
                // owner's handler.
                long currentTimeMillis = System.currentTimeMillis();
                long pausedAt = timestamp;
                DelayedPauseTask pauseTask = new DelayedPauseTask(pauseItem, currentTimeMillis, pausedAt);
                pauseItem.pending = pauseTask;
                itemOwner.handler.postDelayed(pauseItem.pending, 2000);
                boolean enabled = analyticsContext.config.isFeatureEnabled();
                // When the feature is enabled, the scheduler's job is cancelled. Both branches end
                // the pause handling.
                if (enabled) {
                    ((ScheduledJob) tracker.scheduler.job).cancel();
                  return;
                }
                return;
            }
            case 2: {
                InsightBuilder insight = new InsightBuilder();
                DelayedCall call = (DelayedCall) target;
                call.stream.appendInsight(insight);
                long remaining = timestamp;
                // Splits the nanosecond value into whole seconds and a nine-digit fraction, both
                // taken from the absolute value, and adds the sign separately. For example,
                // -1500000000 prints as "-1.500000000s".
                long nanosPerSecond = TimeUnit.SECONDS.toNanos(1);
                long abs = Math.abs(remaining) / nanosPerSecond;
                long abs2 = Math.abs(remaining) % TimeUnit.SECONDS.toNanos(1);
                StringBuilder message = new StringBuilder("deadline exceeded after ");
                if (remaining < 0) {
                    message.append('-');
                }
                message.append(abs);
                message.append(String.format(Locale.US, ".%09d", abs2));
                message.append("s. ");
                Long resolutionDelay = (Long) call.callOptions.getOption(RpcKeys.NAME_RESOLUTION_DELAY);
                // A missing resolution-delay option counts as zero. Otherwise the stored value is
                // divided by DelayedCall.NANOS_PER_SECOND and printed with nine decimals.
                message.append(String.format(Locale.US, "Name resolution delay %.9f seconds. ", Double.valueOf(resolutionDelay == null ? 0.0d : resolutionDelay.longValue() / DelayedCall.NANOS_PER_SECOND)));
                message.append(insight);
                // Cancels the stream with DEADLINE_EXCEEDED, described by the built message, which
                // ends with the insight text the stream appended.
                call.stream.cancel(RpcStatus.DEADLINE_EXCEEDED.withDescription(message.toString()));
                return;
            }
            default: {
                HandlerHost host = (HandlerHost) target;
                Handler handler = HandlerHost.getHandler(host);
                // With no handler the message is dropped. When one exists, the handler is fetched
                // again and sent message code 106, with the timestamp boxed as a Long as its
                // object.
                if (handler == null) return;
                HandlerHost.getHandler(host).obtainMessage(106, Long.valueOf(timestamp)).sendToTarget();
            }
        }
    }
}
