/*
 * Holds process-wide switches as volatile statics, so values loaded on one thread are seen by
 * capture code on others. It also holds the CSS property names used when writing pages. The
 * switches start at their field defaults, and load overwrites those present in the configuration.
 */
package com.lanvotro.instrument.internal;

/**
 * Switches set from the configuration when the SDK starts, and the CSS names the page writer uses.
 */
public final class Flags {
    /**
     * NODE_WIDTH and WIDTH hold the same property name, as do the height pair.
     */
    public static final String NODE_WIDTH = "width";
    public static final String NODE_HEIGHT = "height";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String PX = "px";
    public static final String BACKGROUND = "background-color";
    public static final String SCROLLBAR = "scrollbar-width";
    public static final String OVERFLOW_HIDDEN = "hidden";
    public static final String OVERFLOW_MODE = "hidden";

    public static volatile boolean useTransport;
    public static volatile boolean scanFields;
    public static volatile boolean reactEnabled;
    public static volatile boolean touchEnabled = true;
    public static volatile boolean touchExplorationEnabled;
    public static volatile boolean trackDialogTranslation;
    public static volatile boolean inlinePageNames;
    public static volatile boolean eventsEnabled = true;
    public static volatile boolean useEventInfo;
    public static volatile boolean zOrderEnabled;
    public static volatile boolean drawingOrderEnabled;
    public static volatile int cutoutInset;
    public static volatile int tagKey;
    public static volatile int tagValue;
    public static volatile String styleKey = "padding-top";

    private Flags() {
    }

    /** Reads the switches from the configuration's "flags" section. */
    static void load(Config config) {
        org.json.JSONObject flags = config.optJSONObject("flags");
        if (flags == null) {
            // Without a flags section every switch keeps its value.
            return;
        }
        // Each read falls back to the current value, so a key absent from the section leaves that
        // switch as it was; e.g. no "touch" key keeps touchEnabled true.
        useTransport = flags.optBoolean("use_transport", useTransport);
        scanFields = flags.optBoolean("scan_fields", scanFields);
        reactEnabled = flags.optBoolean("react", reactEnabled);
        touchEnabled = flags.optBoolean("touch", touchEnabled);
        inlinePageNames = flags.optBoolean("inline_page_names", inlinePageNames);
        eventsEnabled = flags.optBoolean("events", eventsEnabled);
        useEventInfo = flags.optBoolean("event_info", useEventInfo);
        zOrderEnabled = flags.optBoolean("z_order", zOrderEnabled);
        drawingOrderEnabled = flags.optBoolean("drawing_order", drawingOrderEnabled);
        // tag_key and tag_value are read as ints; a non-numeric value leaves them unchanged.
        tagKey = flags.optInt("tag_key", tagKey);
        tagValue = flags.optInt("tag_value", tagValue);
    }
}
