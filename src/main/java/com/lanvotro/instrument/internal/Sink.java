/*
 * Matches texts against the tracked-text list in the agent's configuration, flags the states of
 * views that show one, and keeps a thread-safe count of taps per name.
 */
package com.lanvotro.instrument.internal;

import android.widget.TextView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Texts the configuration tracks ("pf.track_text"): a view showing one is flagged, and taps on
 * targets are counted per label.
 */
public final class Sink {
    private final Map<String, Integer> taps = new ConcurrentHashMap<>();
    private final Agent agent;

    Sink(Agent agent) {
        this.agent = agent;
    }

    /** The tracked text matching text, or null. */
    public final String lookup(String text) {
        Config config = agent.getConfig();
        JSONObject pf = config != null ? config.optJSONObject("pf") : null;
        // The configuration is read on every call, so a config change takes effect at the next
        // lookup. The first pattern that equals the text, or fully matches it as a regex, wins.
        List<String> tracked = Config.getList(pf, "track_text");
        for (String pattern : tracked) {
            if (StringUtils.matches(text, pattern)) {
                return pattern;
            }
        }
        return null;
    }

    /** Flags a view showing tracked text as touched, so its page is refreshed when it changes. */
    public final void apply(TextView view, TextViewState state) {
        state.touched = true;
    }

    /** Counts a tap on a target under a name (its label, or the page for secondary names). */
    public final void record(String name, TouchTarget target, boolean secondary) {
        // Null or empty names are not counted.
        if (StringUtils.isEmpty(name)) {
            return;
        }
        // Secondary names get a "page:" prefix so they are counted apart from labels with the same
        // name. Two secondary taps on "Home" make count("page:Home") 2, while count("Home") stays
        // 0. merge updates the count atomically.
        taps.merge((secondary ? "page:" : "") + name, 1, Integer::sum);
    }

    public final int count(String name) {
        Integer count = taps.get(name);
        return count == null ? 0 : count;
    }
}
