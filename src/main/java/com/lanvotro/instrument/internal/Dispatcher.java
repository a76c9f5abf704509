/*
 * Routes work to three places: a single daemon thread for capture work, which keeps submission
 * order and supports delays, a single daemon thread for network calls, and the main looper through
 * a lazily made handler. Tasks for the two executors are wrapped so a failure is logged instead of
 * killing the thread. A shared counter tells whether any of those tasks is still waiting or
 * running.
 */
package com.lanvotro.instrument.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The SDK's threads: one worker for capture work, one for network calls, and the main thread.
 */
public final class Dispatcher {
    private static final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "lanvotro-worker");
        thread.setDaemon(true);
        return thread;
    });
    private static final ExecutorService network = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "lanvotro-network");
        thread.setDaemon(true);
        return thread;
    });
    private static final AtomicInteger pending = new AtomicInteger();
    private static Handler mainHandler;

    private Dispatcher() {
    }

    private static synchronized Handler main() {
        // Made again if missing or tied to another looper; synchronized so callers on different
        // threads share one handler.
        if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static Runnable counted(Runnable task) {
        // The count rises when the task is wrapped, not when it starts, so a delayed task counts
        // as pending while it waits.
        pending.incrementAndGet();
        return () -> {
            try {
                task.run();
            } catch (Throwable t) {
                DebugLog.log("task failed: " + t);
            } finally {
                // In finally so a failing task still lowers the count.
                pending.decrementAndGet();
            }
        };
    }

    /** Runs the task on the worker thread, after what is queued there. */
    public static void post(Runnable task) {
        worker.execute(counted(task));
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        worker.schedule(counted(task), delayMillis, TimeUnit.MILLISECONDS);
    }

    /** Runs the task now when already on the worker thread, else queues it. */
    public static void postUrgent(Runnable task) {
        // Matches the worker thread by the name its thread factory gives it.
        if (Thread.currentThread().getName().equals("lanvotro-worker")) {
            counted(task).run();
        } else {
            post(task);
        }
    }

    /** Runs the task on the main thread, at once when already there. */
    public static void runOnUi(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            main().post(task);
        }
    }

    /** Runs the task on the network thread. */
    public static void runOnWorker(Runnable task) {
        network.execute(counted(task));
    }

    /** Runs the task on the main thread after the delay. */
    public static void schedule(Runnable task, long delayMillis) {
        main().postDelayed(task, delayMillis);
    }

    /** Whether worker tasks are waiting or running. */
    public static boolean isQueued() {
        // Counts only tasks on the worker and network threads; main-thread tasks are not wrapped
        // and so never count.
        return pending.get() > 0;
    }

    /** Whether the main looper is there to post to. */
    public static boolean isReady() {
        return Looper.getMainLooper() != null;
    }
}
