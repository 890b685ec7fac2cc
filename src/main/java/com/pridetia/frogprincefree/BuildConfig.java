package com.pridetia.frogprincefree;

/**
 * Build configuration.
 */
public final class BuildConfig {
    /**
     * Whether debugging is enabled or not.
     */
    public static final boolean DEBUG = false;
}
