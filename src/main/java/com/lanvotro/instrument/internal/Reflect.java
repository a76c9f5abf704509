package com.lanvotro.instrument.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads fields and calls methods the SDK can't reach directly.
 */
public final class Reflect {
    private Reflect() {
    }

    /** Calls the named method declared by type on target, even when it is not public. */
    public static Object invoke(Object target, Class<?> type, String name, Class<?>[] params, Object... args) throws Exception {
        Method method = type.getDeclaredMethod(name, params);
        method.setAccessible(true);
        return method.invoke(target, args);
    }
}
