package no.ixletia.util;

/**
 * This class should be used to create threads.
 */
public class ThreadFactory {

    /**
     * Starts at once and returns without waiting; the thread inherits daemon status and priority
     * from the caller.
     */
    public static void startRunnable(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.start();
    }
}
