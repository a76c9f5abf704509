/*
 * Formats a session key for display: dashes are removed, the result is cut to 32 characters and
 * regrouped in eights.
 */
package com.lanvotro.instrument.internal;

/**
 * Shows a session key as the id people quote: its first 32 characters, in groups of eight.
 */
public final class SessionIdFormatter {
    private SessionIdFormatter() {
    }

    public static String format(String key) {
        if (key == null) {
            return "";
        }
        // A UUID's 36 characters lose four dashes to leave 32, which gives four groups of eight. A
        // shorter key ends with a short last group.
        String plain = key.replace("-", "");
        if (plain.length() > 32) {
            plain = plain.substring(0, 32);
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < plain.length(); i += 8) {
            if (i > 0) {
                out.append('-');
            }
            out.append(plain, i, Math.min(plain.length(), i + 8));
        }
        return out.toString();
    }
}
