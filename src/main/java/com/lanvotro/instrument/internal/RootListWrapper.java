/*
 * An ArrayList that reports each single-item add and removal to a callback, so the party watching
 * window roots learns of every change as it happens.
 */
package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stands in for WindowManagerGlobal's list of window roots, telling its callback each time a
 * window is added or removed.
 */
public final class RootListWrapper<T> extends ArrayList<T> {

    /** Told of each change of the list. */
    public interface Callback<T> {
        void onSuccess(T item);

        void onFailure();
    }

    private final Callback<T> callback;

    public RootListWrapper(Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    public boolean add(T item) {
        // The list is changed before the callback runs, so the callback sees the new contents.
        boolean added = super.add(item);
        notifyChange(item, added);
        return added;
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        return super.addAll(items);
    }

    @Override
    public T remove(int index) {
        T item = super.remove(index);
        // remove(int) throws on a bad index before any notification is sent, so a notification
        // here always means a real removal.
        notifyChange(item, true);
        return item;
    }

    @Override
    public boolean remove(Object item) {
        boolean removed = super.remove(item);
        // Passes a null item: only the outcome is reported, and an element that was not in the
        // list leads to onFailure.
        notifyChange(null, removed);
        return removed;
    }

    private void notifyChange(T item, boolean success) {
        if (callback == null) {
            return;
        }
        // Callback failures are swallowed, so the add or remove still returns its normal result.
        try {
            if (success) {
                callback.onSuccess(item);
            } else {
                callback.onFailure();
            }
        } catch (Throwable ignored) {
        }
    }
}
