/*
 * Supplies the SDK and app identity that the collector receives. Implementations provide the raw
 * values, and the default methods derive browser-style fields from them.
 */
package com.lanvotro.instrument.internal;

import org.json.JSONArray;

/**
 * What the SDK tells the collector about itself and the app.
 */
public interface AppInfoProvider {
    String getSdkVersion();

    String getSdkBuild();

    String getCommitHash();

    String getBuildTimestamp();

    String getDisplayVersion();

    String getBuildInfo();

    String getAppKey();

    String getAppVersionName();

    String getAppVersionCode();

    String getPackageName();

    String getAppLabel();

    JSONArray getFeatureFlags();

    /** The app stands where a browser would: its label names it. */
    default String getBrowserName() {
        return getAppLabel();
    }

    default String getBrowserMajorVersion() {
        String version = getAppVersionName();
        if (version == null) {
            return "";
        }
        // Keeps the text before the first dot: "2.14.1" gives "2". A version with no dot is
        // returned whole.
        int dot = version.indexOf('.');
        return dot < 0 ? version : version.substring(0, dot);
    }

    default String getQmNative() {
        // Joins version and build with a hyphen; for example, "3.1" and "42" give "3.1-42".
        return getSdkVersion() + "-" + getSdkBuild();
    }
}
