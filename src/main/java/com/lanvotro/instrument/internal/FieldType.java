/*
 * Lists reportable field problems; each constant carries the key string it is reported under.
 */
package com.lanvotro.instrument.internal;

/**
 * Kinds of field problems the SDK reports, each with the key it is reported under.
 */
public enum FieldType {
    DISABLED_INPUT_FIELD("disabled_input");

    public final String key;

    FieldType(String key) {
        this.key = key;
    }
}
