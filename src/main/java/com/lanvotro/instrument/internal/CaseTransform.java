/*
 * Changes a string's letter case according to the "case" config value: "u" gives upper case, "l"
 * gives lower case, and any other value, including a missing key, returns the string unchanged.
 */
package com.lanvotro.instrument.internal;

import org.json.JSONObject;

public final class CaseTransform implements StringTransform {
    private String caseMode;

    CaseTransform(JSONObject jsonObject) {
        this.caseMode = jsonObject.optString("case");
    }

    @Override // com.lanvotro.instrument.internal.StringTransform
    public final String apply(String str) {
        return this.caseMode.equals("u") ? str.toUpperCase() : this.caseMode.equals("l") ? str.toLowerCase() : str;
    }
}
