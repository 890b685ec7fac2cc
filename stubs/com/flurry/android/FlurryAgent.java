package com.flurry.android;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Small replacement for the Flurry analytics agent: it sends nothing anywhere and writes each
 * session and event, with its parameters, to the log. A timed event logs its duration when it ends.
 */
public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    private static final Map<String, Long> timedEvents = new HashMap<String, Long>();

    private FlurryAgent() {
    }

    public static void onStartSession(Context context, String apiKey) {
        Log.i(TAG, "session started: " + context.getClass().getSimpleName());
    }

    public static void onEndSession(Context context) {
        Log.i(TAG, "session ended: " + context.getClass().getSimpleName());
    }

    public static void logEvent(String eventName) {
        Log.i(TAG, "event: " + eventName);
    }

    public static void logEvent(String eventName, Map<String, String> parameters) {
        Log.i(TAG, "event: " + eventName + " " + parameters);
    }

    public static void logEvent(String eventName, boolean timed) {
        if (timed) {
            timedEvents.put(eventName, SystemClock.uptimeMillis());
        }
        Log.i(TAG, (timed ? "timed event started: " : "event: ") + eventName);
    }

    public static void endTimedEvent(String eventName) {
        Long start = timedEvents.remove(eventName);
        if (start != null) {
            Log.i(TAG, "timed event ended: " + eventName + " after " + (SystemClock.uptimeMillis() - start) + " ms");
        }
    }
}
