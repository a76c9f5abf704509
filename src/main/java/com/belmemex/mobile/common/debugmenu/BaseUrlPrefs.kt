/*
 * Keeps debug overrides for five base URLs in SharedPreferences. Each property returns the stored
 * string, or its built-in default when none is stored. The preferences object is wrapped in Lazy,
 * so it is only fetched on the first get, set or reset.
 */
package com.belmemex.mobile.common.debugmenu

import android.content.SharedPreferences
import androidx.core.content.edit
import dagger.Lazy
import javax.inject.Inject

class BaseUrlPrefs @Inject constructor(
    private val sharedPreferences: Lazy<SharedPreferences>,
) {
    /**
     * The elvis operator repeats the default in case getString returns null, which keeps the
     * property non-null. The setter's apply() writes to disk in the background, but later reads
     * see the new value straight away.
     */
    var mapBoxUrl: String
        get() = sharedPreferences.get().getString(
            prefMapBoxUrl,
            "https://api.mapbox.com/directions/v5/",
        ) ?: "https://api.mapbox.com/directions/v5/"
        set(url) = sharedPreferences.get().edit().putString(prefMapBoxUrl, url).apply()

    var otterUrl: String
        get() = sharedPreferences.get().getString(
            prefOtterUrl,
            "https://cdn.example",
        ) ?: "https://cdn.example"
        set(url) = sharedPreferences.get().edit().putString(prefOtterUrl, url).apply()

    var appBaseUrl: String
        get() = sharedPreferences.get().getString(
            prefAppBaseUrl,
            "https://public.api.example/",
        ) ?: "https://public.api.example/"
        set(url) = sharedPreferences.get().edit().putString(prefAppBaseUrl, url).apply()

    var webViewUrl: String
        get() = sharedPreferences.get().getString(
            prefWebViewUrl,
            "https://park.example/philadelphia/",
        ) ?: "https://park.example/philadelphia/"
        set(url) = sharedPreferences.get().edit().putString(prefWebViewUrl, url).apply()

    var webUrl: String
        get() = sharedPreferences.get().getString(
            prefWebUrl,
            "https://app.example/m/",
        ) ?: "https://app.example/m/"
        set(url) = sharedPreferences.get().edit().putString(prefWebUrl, url).apply()

    /**
     * Removes the keys in one batched edit rather than writing the default values, so each getter
     * falls back to whatever default its code holds at that time.
     */
    fun restoreDefaults() {
        sharedPreferences.get().edit {
            remove(prefMapBoxUrl)
            remove(prefOtterUrl)
            remove(prefAppBaseUrl)
            remove(prefWebViewUrl)
            remove(prefWebUrl)
        }
    }

    /**
     * Changing a key string leaves any value already stored under the old key unread.
     */
    private val prefMapBoxUrl = "pref-mapbox-url"
    private val prefOtterUrl = "pref-otter-url"
    private val prefAppBaseUrl = "pref-appbase-url"
    private val prefWebViewUrl = "pref-webview-url"
    private val prefWebUrl = "pref-web-url"
}
