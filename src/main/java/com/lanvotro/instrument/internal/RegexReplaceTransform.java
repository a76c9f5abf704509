/*
 * Replaces every match of the "regex" config value with the "replacement" value using
 * String.replaceAll, so group references such as "$1" are expanded. A missing replacement key
 * gives an empty string, which deletes each match.
 */
package com.lanvotro.instrument.internal;

import org.json.JSONObject;

public final class RegexReplaceTransform implements StringTransform {
    private String regexPattern;
    private String replacement;

    RegexReplaceTransform(JSONObject jsonObject) {
        this.regexPattern = jsonObject.optString("regex");
        this.replacement = jsonObject.optString("replacement");
    }

    @Override // com.lanvotro.instrument.internal.StringTransform
    public final String apply(String str) {
        return str.replaceAll(this.regexPattern, this.replacement);
    }
}
