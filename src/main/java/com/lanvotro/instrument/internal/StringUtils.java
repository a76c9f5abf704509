package com.lanvotro.instrument.internal;

import android.os.Build;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers for strings, sizes, views and resources.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean hasBlank(String[] values) {
        for (String value : values) {
            if (isBlank(value)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInteger(String value) {
        if (isEmpty(value)) {
            return false;
        }
        try {
            Integer.parseInt(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Every group of the first match of pattern in text, in order; empty when nothing matches. */
    public static List<String> matchGroups(String text, String pattern) {
        List<String> groups = new ArrayList<>();
        Matcher matcher = Pattern.compile(pattern).matcher(text);
        if (matcher.find()) {
            for (int i = 1; i <= matcher.groupCount(); i++) {
                if (matcher.group(i) != null) {
                    groups.add(matcher.group(i));
                }
            }
        }
        return groups;
    }

    public static String newId() {
        return UUID.randomUUID().toString();
    }

    /** name=value pairs joined by '&', names and values URL-encoded. */
    public static String toQueryString(Map<String, Object> params) {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (out.length() > 0) {
                out.append('&');
            }
            out.append(encode(entry.getKey())).append('=')
                    .append(encode(entry.getValue() == null ? "" : String.valueOf(entry.getValue())));
        }
        return out.toString();
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    public static byte[] toBytes(String value) {
        return value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
    }

    public static String getDeviceName() {
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        return model.toLowerCase().startsWith(maker.toLowerCase()) ? model : maker + " " + model;
    }
}
