package com.galdetec.android.lint;

public final class R {

    private R() {
    }
}
