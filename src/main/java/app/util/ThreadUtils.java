/*
 * Posts work to the main thread through one shared Handler and runs background work on a lazily
 * built thread pool shared by every caller of executeInBackground.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtils {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * Core threads are cpuCount - 1 clamped to 2..4: 8 CPUs give 4, and 2 CPUs give 2.
     */
    public static final int corePoolSize = Math.max(2, Math.min(cpuCount - 1, 4));
    /**
     * With 8 CPUs this is 17; threads beyond the core size start only once the 128-slot queue is
     * full.
     */
    public static final int maxPoolSize = cpuCount * 2 + 1;
    public static volatile Executor backgroundExecutor;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
    public static void cancelMainTask(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    /**
     * Runs inline when already on the main thread, so the runnable can overtake tasks posted
     * earlier, and cancelMainTask cannot stop it then.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void executeInBackground(Runnable runnable) {
        // Double-checked locking on the volatile field builds the pool once. Idle non-core threads
        // exit after 30 seconds. When all threads are busy and the queue is full, execute throws
        // RejectedExecutionException under the default policy.
        if (backgroundExecutor == null) {
            synchronized (ThreadUtils.class) {
                if (backgroundExecutor == null) {
                    backgroundExecutor = new ThreadPoolExecutor(
                            corePoolSize,
                            maxPoolSize,
                            30L,
                            TimeUnit.SECONDS,
                            new LinkedBlockingDeque<>(128),
                            new ThreadFactory() {
                                public final AtomicInteger threadNumber = new AtomicInteger(1);

                                @Override
                                public Thread newThread(Runnable r) {
                                    return new Thread(
                                            r,
                                            "KNThread #" + threadNumber.getAndIncrement()
                                    );
                                }
                            }
                    );
                }
            }
        }
        backgroundExecutor.execute(runnable);
    }
}
