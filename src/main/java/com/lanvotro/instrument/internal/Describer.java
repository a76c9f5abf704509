/*
 * Builds two descriptions of a tap target. One is a slash-separated path of class names, walked up
 * from the view to the top of its hierarchy. The other is a compact JSON object of class, id name,
 * description and bounds, built from either a view or a Compose node's info.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewParent;

import org.json.JSONObject;

/**
 * Describes a tap target for its event: its path in the view tree and its details.
 */
public final class Describer {
    private Describer() {
    }

    /** Class names from the root down, each with its id name, e.g. "DecorView/LinearLayout/Button#login". */
    public static String describePath(View view) {
        StringBuilder path = new StringBuilder();
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            View current = (View) v;
            String id = StringUtils.idNameOf(current);
            String part = current.getClass().getSimpleName() + (StringUtils.isEmpty(id) ? "" : "#" + id);
            // Each ancestor is prepended, so the tapped view comes last: Button#login, then
            // LinearLayout/Button#login, then DecorView/LinearLayout/Button#login.
            path.insert(0, path.length() == 0 ? part : part + "/");
            ViewParent parent = current.getParent();
            // Stops at a parent that is not a View, which is the top of the hierarchy.
            if (!(parent instanceof View)) {
                break;
            }
        }
        return path.toString();
    }

    /** The target's class, id name, content description and bounds as JSON. */
    public static String describe(View view) {
        JSONObject json = new JSONObject();
        try {
            json.put("c", view.getClass().getSimpleName());
            json.put("i", StringUtils.idNameOf(view));
            if (view.getContentDescription() != null) {
                json.put("d", view.getContentDescription().toString());
            }
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Bounds are screen x, y, width and height, e.g. "0,120,1080,96".
            json.put("b", location[0] + "," + location[1] + "," + view.getWidth() + "," + view.getHeight());
        } catch (Exception ignored) {
        }
        return json.toString();
    }

    public static String describe(NodeInfo info) {
        JSONObject json = new JSONObject();
        try {
            json.put("c", info.tagName);
            json.put("i", info.idName);
            json.put("d", info.label);
            // Node info has no screen position, so only width and height are sent; any failure
            // leaves the JSON partly filled.
            json.put("b", info.width + "," + info.height);
        } catch (Exception ignored) {
        }
        return json.toString();
    }
}
