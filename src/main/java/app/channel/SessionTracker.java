/*
 * Follows activity start and stop callbacks for the whole application to decide when a session
 * begins and to report how long each activity was visible. A counter of started activities drives
 * the flow: a start from zero wakes TrafficMonitor and may emit a session event, and a stop that
 * brings TrafficMonitor's count to zero dispatches, reports and flushes it. Start times are kept
 * per activity from onActivityStarted until the matching onActivityStopped, where they feed the
 * duration event. The static flags isFirstLaunch and sessionSent decide whether a start counts as
 * a new session, and register must be called for any of this to run.
 */
package app.channel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.loader.AppSdk;
import app.track.log.event.core.model.ActionType;
import app.core.util.storage.FeatureFlags;
import app.core.util.storage.PreferenceUtils;
import app.sdk.core.common.StringDecoder;
import app.core.TrafficMonitor;

public final class SessionTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Canonical class names whose starts are never used for session events; isTracked checks it.
     */
    public static HashSet<String> ignoredActivities = new HashSet<>(10);
    public static boolean isFirstLaunch = true;
    /**
     * Set when a session event is sent and cleared only by resetSessionSent; while it is true the
     * background-gap test in onActivityStarted is skipped, though the first-launch and new-day
     * tests still run.
     */
    public static boolean sessionSent = false;
    public AtomicInteger activityCount = new AtomicInteger(0);
    /**
     * Maps each started activity to its start time in milliseconds as a decimal string, until
     * onActivityStopped removes it.
     */
    public HashMap<Activity, String> activityTimestamps = new HashMap<>(20);
    /**
     * Time of the last stop after which TrafficMonitor's count was zero; 0 until such a stop
     * happens.
     */
    public long lastStopTime;

    public static void resetSessionSent() {
        sessionSent = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new SessionTracker());
    }

    public static final synchronized boolean isTracked(Activity activity) {
        return !ignoredActivities.contains(activity.getClass().getCanonicalName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Checked before the counter is raised, so this runs only for a start while the counter is
        // zero, such as the first activity after the app was in the background.
        if (this.activityCount.get() == 0) {
            TrafficMonitor.getInstance().start();
        }
        if (isTracked(activity)) {
            // The first tracked start of the process always counts as a session; after that a new
            // calendar day does, and otherwise only a long background gap while sessionSent is
            // false.
            if (isFirstLaunch) {
                sendActivityEvent(activity.getClass().getCanonicalName(), StringDecoder.decode(""));
                isFirstLaunch = false;
                sessionSent = true;
            } else if (isNewDay()) {
                sendActivityEvent(activity.getClass().getCanonicalName(), StringDecoder.decode(""));
                sessionSent = true;
            } else if (!sessionSent) {
                // For example, lastStopTime 1,000,000 and now 1,400,000 give a gap of 400,000 ms,
                // above 300,000, so an event is sent; a gap of 200,000 sends nothing and leaves
                // sessionSent false.
                long currentTimeMillis = System.currentTimeMillis();
                long lastStop = this.lastStopTime;
                // A new session starts after five minutes in the background or when the clock went back.
                if (currentTimeMillis - lastStop > 300000L) {
                    sendActivityEvent(activity.getClass().getCanonicalName(), StringDecoder.decode(""));
                    sessionSent = true;
                } else if (currentTimeMillis - lastStop < 0L) {
                    sendActivityEvent(activity.getClass().getCanonicalName(), StringDecoder.decode(""));
                    sessionSent = true;
                }
            }
        }
        // Same zero test as above, still made before the increment.
        if (this.activityCount.get() == 0) {
            TrafficMonitor.getInstance().reportCount(2097152);
        }
        // The new count is passed to TrafficMonitor with this process id on every start.
        updateActivityCount(this.activityCount.incrementAndGet());
        // The same start-time string is stored for this activity and set on the shared ActionType.
        String startTime = "" + System.currentTimeMillis();
        this.activityTimestamps.put(activity, startTime);
        ActionType sender = EventReporter.getEventTask().toActionType();
        sender.upgrade();
        sender.setStartTime(startTime);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Decrementing first means the value passed on is the count after this stop. The start
        // time is removed either way, so a second stop of the same activity gets null.
        int count = this.activityCount.decrementAndGet();
        String startTime = this.activityTimestamps.remove(activity);
        // The count that TrafficMonitor returns, not the local counter, decides whether this
        // branch runs.
        if (updateActivityCount(count) == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt(StringDecoder.decode(""), 512);
            TrafficMonitor.getInstance().dispatch(bundle);
            long currentTimeMillis = System.currentTimeMillis();
            // A stop more than 60,000 ms after the previous such stop, or with the clock set back,
            // takes the long path, which adds one extra report after tracking; both paths track
            // the activity the same way.
            if (currentTimeMillis - this.lastStopTime < 0 || currentTimeMillis - this.lastStopTime > 60000L) {
                handleLongStop(activity, startTime);
            } else {
                handleQuickStop(activity, startTime);
            }
            TrafficMonitor.getInstance().reportCount(2048);
            // Recorded only in this branch, so onActivityStarted measures the gap since the last
            // stop that brought the count to zero.
            this.lastStopTime = currentTimeMillis;
            TrafficMonitor.getInstance().flush();
            return;
        }
        // Other activities are still started, so only the duration event is considered.
        handleQuickStop(activity, startTime);
    }

    public final int updateActivityCount(int count) {
        return TrafficMonitor.getInstance().updatePidCount(Process.myPid(), count);
    }

    public final void handleQuickStop(Activity activity, String startTime) {
        trackActivity(activity, startTime);
    }

    /**
     * Logs directly on the shared ActionItem, without the toActionType and upgrade steps the other
     * senders use.
     */
    public final void sendActivityEvent(String activityName, String extra) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), AppSdk.getSdkToken());
        bundle.putString(StringDecoder.decode(""), activityName);
        bundle.putString(StringDecoder.decode(""), extra);
        EventReporter.getEventTask().logWithBundle(84019829, bundle);
    }

    /**
     * Sets the stored start time on the shared ActionType and lets attachStartTime add values to
     * the bundle, then reads the duration back from it. Nothing is logged when launch timing is
     * off.
     */
    public final void trackActivity(Activity activity, String startTime) {
        String canonicalName = activity.getClass().getCanonicalName();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), canonicalName);
        ActionType sender = EventReporter.getEventTask().toActionType();
        sender.setStartTime(startTime);
        if (FeatureFlags.isLaunchTimingEnabled()) {
            // With bounds 300 and 21600000, a duration of 299 or 21600001 is dropped, and any
            // value from 300 through 21600000 is logged.
            long duration = sender.attachStartTime(bundle).getLong(StringDecoder.decode(""));
            // Durations outside the accepted range are not reported.
            if (duration < 300L) {
                return;
            }
            if (duration > 21600000L) {
                return;
            }
            sender.logWithBundle(84040821, bundle);
        }
    }

    public final void handleLongStop(Activity activity, String startTime) {
        trackActivity(activity, startTime);
        TrafficMonitor.getInstance().reportCount(1048642);
    }

    // Compares today's start of day with the stored one and stores it when it changed.
    public final boolean isNewDay() {
        Calendar instance;
        try {
            // If the time zone lookup throws, the day is treated as unchanged and nothing is
            // stored.
            instance = Calendar.getInstance(TimeZone.getTimeZone(StringDecoder.decode("")));
        } catch (Exception ignored) {
            return false;
        }
        // Fields 11, 12, 13 and 14 are Calendar's HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so
        // the result is midnight of the current day in that zone.
        instance.set(11, 0);
        instance.set(13, 0);
        instance.set(12, 0);
        instance.set(14, 0);
        long timeInMillis = instance.getTimeInMillis();
        // When nothing is stored, the default 0 differs from the computed midnight, so the method
        // returns true.
        long storedDayStart = PreferenceUtils.getLongApp(StringDecoder.decode(""), 0L);
        if (timeInMillis != storedDayStart) {
            PreferenceUtils.putLongDefault(StringDecoder.decode(""), timeInMillis);
        }
        if (timeInMillis != storedDayStart) {
            return true;
        }
        return false;
    }
}
