/*
 * Reads the view rules lazily from the agent's current configuration and answers lookups from
 * them. isIgnored, findBinding and hasTextBindings each call load() first, and load() reparses
 * only when the agent returns a different Config object from the one last parsed. This lets the
 * rules follow a configuration swap without reparsing on every call. collectBindings does not call
 * load(), so it sees the bindings as last loaded and depends on an earlier lookup, such as
 * hasTextBindings, having loaded them.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * View rules from the configuration's "view" section: views to ignore (by id or class name) and
 * bindings that mask, hide or show a view's subtree, found by id, class or shown text.
 */
public final class ViewRules {

    /** What a rule does to the states it binds to. */
    public static final class Binding {
        public final boolean mask;
        public final boolean hide;
        public final boolean show;
        final String id;
        final String className;
        final String text;

        /**
         * A missing key gives a false flag or a null matcher, and a null matcher never matches. A
         * rule that has only "text" is therefore found by collectBindings but never by
         * findBinding.
         */
        Binding(JSONObject json) {
            mask = json.optBoolean("mask", false);
            hide = json.optBoolean("hide", false);
            show = json.optBoolean("show", false);
            id = json.optString("id", null);
            className = json.optString("class", null);
            text = json.optString("text", null);
        }
    }

    private final Agent agent;
    /**
     * Compared by reference, not by content, so an equal but newly built Config is parsed again.
     */
    private Config loadedFrom;
    private List<String> ignoreIds = new ArrayList<>();
    private List<String> ignoreClasses = new ArrayList<>();
    private final List<Binding> bindings = new ArrayList<>();

    ViewRules(Agent agent) {
        this.agent = agent;
    }

    /**
     * Synchronized so that concurrent callers do not interleave the clear and the refill of the
     * binding list.
     */
    private synchronized void load() {
        Config config = agent.getConfig();
        // With no configuration, the rules keep what was last loaded, or the empty lists the
        // fields start with.
        if (config == null || config == loadedFrom) {
            return;
        }
        loadedFrom = config;
        JSONObject view = config.optJSONObject("view");
        ignoreIds = Config.getList(view, "ignore_ids");
        ignoreClasses = Config.getList(view, "ignore_classes");
        bindings.clear();
        JSONArray rules = view != null ? view.optJSONArray("bindings") : null;
        // A missing "bindings" array ends the loop at once. Entries that are not objects are
        // skipped, so list positions can differ from the array's indexes.
        for (int i = 0; rules != null && i < rules.length(); i++) {
            JSONObject rule = rules.optJSONObject(i);
            if (rule != null) {
                bindings.add(new Binding(rule));
            }
        }
    }

    public final boolean isIgnored(View view) {
        load();
        // Only the id's name from StringUtils.idNameOf and the simple class name are compared.
        // "TextView" matches a TextView, but a subclass is not matched by its parent's name.
        return ignoreIds.contains(StringUtils.idNameOf(view))
                || ignoreClasses.contains(view.getClass().getSimpleName());
    }

    /** The binding for a group's state, by its view's id or class name. */
    public final Binding findBinding(ViewState state) {
        load();
        View view = state.viewRef != null ? state.viewRef.get() : null;
        if (view == null) {
            return null;
        }
        String id = StringUtils.idNameOf(view);
        String className = view.getClass().getSimpleName();
        // The first binding in configuration order wins, and id and class are tried within each
        // rule. For example, a rule for class "ImageView" listed ahead of a rule for the view's id
        // is the one returned.
        for (Binding binding : bindings) {
            if ((binding.id != null && binding.id.equals(id)) || (binding.className != null && binding.className.equals(className))) {
                return binding;
            }
        }
        return null;
    }

    /**
     * Lets callers skip matching shown text altogether when no rule has a "text" matcher.
     */
    public final boolean hasTextBindings() {
        load();
        for (Binding binding : bindings) {
            if (binding.text != null) {
                return true;
            }
        }
        return false;
    }

    /** Collects the text bindings matching a shown text, to apply to the object's subtree later. */
    public final void collectBindings(Object target, String shownText, Map<WeakReference<Object>, Binding> out) {
        for (Binding binding : bindings) {
            if (binding.text != null && StringUtils.matches(shownText, binding.text)) {
                Object subject = target;
                // A view inside a ViewGroup is keyed by its parent, so the binding covers the
                // parent's whole subtree, including siblings. A non-view target, or a view without
                // a group parent, is keyed by itself.
                if (target instanceof View && ((View) target).getParent() instanceof ViewGroup) {
                    subject = ((View) target).getParent();
                }
                // WeakReference does not override equals, so every match adds a new entry, even
                // for a subject already in the map. The map also does not keep the subject alive.
                out.put(new WeakReference<>(subject), binding);
            }
        }
    }
}
