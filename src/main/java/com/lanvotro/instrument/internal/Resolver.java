/*
 * Each check returns a Resolved with mask true when it applies, or null when it does not, so a
 * caller can try them in turn. The name check and the default check also set masked on the view's
 * TextViewState. All masking sources come from the agent: its view masker, the session's masking
 * settings and its configuration.
 */
package com.lanvotro.instrument.internal;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Finds the masking rule that holds for a text view: by its text, by its class name, or the
 * default rule; and whether a field is to be hidden outright.
 */
public final class Resolver {
    /** Whether rules by class name are looked up. */
    public static volatile boolean useLookup = true;
    /** Whether the default rule applies when nothing else matched. */
    public static volatile boolean useDefault = true;

    /** A rule found for a view. */
    public static final class Resolved {
        /**
         * Every Resolved built here has mask true; the absence of a rule is expressed by returning
         * null.
         */
        public final boolean mask;

        Resolved(boolean mask) {
            this.mask = mask;
        }
    }

    private final Agent agent;

    Resolver(Agent agent) {
        this.agent = agent;
    }

    /** A rule from the view maskers' text masks (a text they change is masked text). */
    public final Resolved resolve(TextView view, String text) {
        // Masks only when the masker actually changed the text. A null result or an unchanged
        // string means no rule applies.
        String masked = agent.getViewMasker().maskText(text);
        return masked != null && !masked.equals(text) ? new Resolved(true) : null;
    }

    /** A rule for views of this class or id name (masking maps of type ViewClass / ViewId). */
    public final Resolved resolveByName(TextViewState state, String className) {
        // The view may be absent, either because there is no reference or because get returns
        // null; idNameOf then gives an empty name.
        android.view.View view = state.viewRef != null ? state.viewRef.get() : null;
        String idName = StringUtils.idNameOf(view);
        // Either the view masker (by id or class name) or the session's masking settings (by id
        // name only) can require masking.
        if (agent.getViewMasker().isMasked(idName, className)
                || agent.getSession().getMaskingSettings().isMasked(idName)) {
            state.masked = true;
            return new Resolved(true);
        }
        return null;
    }

    /** The default: inputs are masked when inputs masking or mask-everything is on. */
    public final Resolved defaultFor(TextViewState state) {
        android.view.View view = state.viewRef != null ? state.viewRef.get() : null;
        // Mask-everything, set in either the global capture settings or the session's settings,
        // masks any text view. Input masking applies only to EditText views.
        boolean mask = CaptureSettings.maskEverything || agent.getSession().getMaskingSettings().isMaskEverything()
                || (CaptureSettings.maskInputs && view instanceof EditText);
        if (mask) {
            state.masked = true;
            return new Resolved(true);
        }
        return null;
    }

    /** A masked field is hidden outright when the configuration says so ("hide_masked"). */
    public final boolean isMaskedField(TextView view) {
        Config config = agent.getConfig();
        // A missing configuration or an absent key means false.
        return config != null && config.optBoolean("hide_masked", false);
    }
}
