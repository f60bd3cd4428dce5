/*
 * Stand-in for Firebase Remote Config (no Firebase server here): a fetch always completes, on the
 * main thread, and every value is the default it was given.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public class FirebaseRemoteConfig {
    private final Map<String, Object> defaults;

    public FirebaseRemoteConfig(Map<String, Object> defaults) {
        this.defaults = defaults;
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        return new Task<>(true);
    }

    public boolean activateFetched() {
        return true;
    }

    public long getLong(String key) {
        Object value = defaults.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }
}
