// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry
// here serves: nothing is sent; the user id, log lines and recorded exceptions are kept in memory
// and written to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    /** Oldest entries are dropped past this many, as the real log is bounded. */
    private static final int MAX_ENTRIES = 256;

    private static FirebaseCrashlytics instance;

    private final List<String> logs = new ArrayList<>();
    private final List<Throwable> exceptions = new ArrayList<>();
    private boolean collectionEnabled = true;
    private String userId;

    private FirebaseCrashlytics() {}

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        Log.i(TAG, "collection enabled: " + enabled);
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier;
        Log.i(TAG, "user id: " + identifier);
    }

    public synchronized void log(String message) {
        add(logs, message);
        Log.i(TAG, message);
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        add(exceptions, throwable);
        Log.w(TAG, "recorded exception (user " + userId + ")", throwable);
    }

    private static <T> void add(List<T> list, T item) {
        if (list.size() >= MAX_ENTRIES) {
            list.remove(0);
        }
        list.add(item);
    }
}
