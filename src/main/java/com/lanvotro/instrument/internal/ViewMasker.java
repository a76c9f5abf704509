/*
 * Holds text rewrites and view masks, added from configuration, in copy-on-write lists, so masks
 * can be added while other threads read them. maskText runs every rewrite in order, each on the
 * previous one's output. isMasked matches a view when the id name or the class name of any mask
 * equals the view's.
 */
package com.lanvotro.instrument.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Masks set by masking maps: text rewrites and views masked by id name or class name.
 */
public final class ViewMasker {
    private final List<StringTransform> textMasks = new CopyOnWriteArrayList<>();
    private final List<String[]> viewMasks = new CopyOnWriteArrayList<>();

    /** Adds a text rewrite from {"regex": ...} or {"case": ...}. */
    public final void addTextMask(JSONObject mask) {
        // Masks the factory cannot build are dropped without notice.
        StringTransform transform = TransformFactory.create(mask);
        if (transform != null) {
            textMasks.add(transform);
        }
    }

    /** Masks views with this id name, or of this class name (either may be null). */
    public final void addViewMask(String idName, String className) {
        viewMasks.add(new String[]{idName, className});
    }

    public final String maskText(String text) {
        if (text == null) {
            return null;
        }
        for (StringTransform transform : textMasks) {
            text = transform.apply(text);
        }
        return text;
    }

    public final boolean isMasked(String idName, String className) {
        for (String[] mask : viewMasks) {
            // A null entry never matches, so a mask added with both names null masks nothing;
            // matching is exact and case-sensitive.
            if ((mask[0] != null && mask[0].equals(idName)) || (mask[1] != null && mask[1].equals(className))) {
                return true;
            }
        }
        return false;
    }
}
