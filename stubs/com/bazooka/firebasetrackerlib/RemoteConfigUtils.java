/*
 * Stand-in for the maker's Firebase tracker library: remote-config settings.
 */
package com.bazooka.firebasetrackerlib;

public class RemoteConfigUtils {
    /**
     * Seconds a fetched remote config stays cached.
     */
    public static final long DEFAULT_CACHING_EXPIRED = 3600L;
}
