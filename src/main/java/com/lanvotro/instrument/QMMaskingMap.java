/*
 * Holds one masking rule. A Type says what kind of thing is masked, and the rule carries regex
 * patterns and exact names that are matched against it.
 */
package com.lanvotro.instrument;

import java.util.ArrayList;
import java.util.List;

/**
 * One masking rule set: a type and the regexes or exact names it applies to.
 */
public final class QMMaskingMap {

    public enum Type {
        Text, Activity, Fragment, Inputs, Images, MaskEverythingMode, ViewId, ViewClass, ApiUrl, Bodies, Headers
    }

    private final Type type;
    private final List<String> regexList;
    private final List<String> exactMatchList;

    public QMMaskingMap(Type type, List<String> regexList, List<String> exactMatchList) {
        this.type = type;
        // Null lists become empty ones, so the getters never return null. Non-null lists are kept
        // exactly as given, not copied.
        this.regexList = regexList != null ? regexList : new ArrayList<>();
        this.exactMatchList = exactMatchList != null ? exactMatchList : new ArrayList<>();
    }

    public Type getType() {
        return type;
    }

    public List<String> getRegexList() {
        return regexList;
    }

    public List<String> getExactMatchList() {
        return exactMatchList;
    }
}
