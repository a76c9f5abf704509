/*
 * Reflection helpers that walk a class and its superclasses to reach declared fields and methods,
 * making each one accessible before it is used. getField follows a chain of fields and returns
 * null at any gap. getFieldIn starts from an explicit class and throws if the first field is
 * missing. findMethod picks a method by regex on its name, and invoke picks one by name and
 * argument count and calls it.
 */
package com.lanvotro.instrument.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

/**
 * Reads fields and calls methods the SDK can't reach directly.
 */
public final class Reflect {
    private Reflect() {
    }

    /**
     * Follows a path of field names from target, each looked up in the class of the value reached
     * so far and its superclasses; null when one is missing or a step is null.
     */
    public static Object getField(Object target, String... path) {
        Object value = target;
        for (String name : path) {
            if (value == null) {
                return null;
            }
            // Each step looks up the field on the runtime class of the current value. A path
            // {"a","b"} reads target.a, then field b of whatever object a holds.
            Field field = findField(value.getClass(), name);
            if (field == null) {
                return null;
            }
            try {
                value = field.get(value);
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return value;
    }

    /** Like getField, but the first field is looked up from the given class. */
    public static Object getFieldIn(Object target, Class<?> type, String[] path) throws Exception {
        // Starting from an explicit class lets the first field be read from a type other than the
        // target's runtime class. The path must hold at least one name.
        Field field = findField(type, path[0]);
        if (field == null) {
            throw new NoSuchFieldException(path[0]);
        }
        Object value = field.get(target);
        if (path.length == 1) {
            return value;
        }
        // The remaining names are followed with getField, so only a missing first field throws;
        // later gaps give null.
        String[] rest = new String[path.length - 1];
        System.arraycopy(path, 1, rest, 0, rest.length);
        return getField(value, rest);
    }

    private static Field findField(Class<?> type, String name) {
        // The first class in the chain that declares the name wins, so a subclass field hides a
        // superclass field of the same name.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                // A RuntimeException here, such as a SecurityException, is caught, and the search
                // moves on to the superclass.
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException | RuntimeException ignored) {
            }
        }
        return null;
    }

    /** The first method declared by type (or a superclass) whose whole name matches the regex. */
    public static Method findMethod(String regex, Class<?> type) {
        // The regex must match the whole name: "get.*Count" matches getItemCount but not
        // getItemCountLimit. getDeclaredMethods returns methods in no fixed order, so when several
        // in one class match, which one is returned is not determined.
        Pattern pattern = Pattern.compile(regex);
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (pattern.matcher(method.getName()).matches()) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        return null;
    }

    /**
     * Calls the method of that name and argument count declared by type (or a superclass) on
     * target, which is null for a static method.
     */
    public static Object invoke(String name, Class<?> type, Object target, Object[] args) throws Exception {
        // A null args counts as zero arguments. Overloads are told apart only by parameter count,
        // not by parameter types.
        int count = args == null ? 0 : args.length;
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == count) {
                    method.setAccessible(true);
                    // Exceptions thrown by the called method arrive wrapped in an
                    // InvocationTargetException.
                    return method.invoke(target, args);
                }
            }
        }
        // Reached only when no class in the chain declares a matching method.
        throw new NoSuchMethodException(type.getName() + "." + name);
    }
}
