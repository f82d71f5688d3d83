package no.ixletia.util;

import no.ixletia.exception.IxletiaException;

/**
 * A performance timer calculates method invocation times. Attention: The time is not real CPU-time, but it is wall clock
 * time.
 */
public class PerformanceTimer {

    private long sum;
    private int count;

    private boolean preInvoked;
    /**
     * Start of the open pre()/post() pair, in milliseconds.
     */
    private long pre;

    /**
     * Should be called just before a potential time-consuming method.
     */
    public void pre() {
        if (preInvoked) {
            throw new IxletiaException("must invoke post() first");
        }
        pre = getNow();
        preInvoked = true;
    }

    /**
     * Should be called just after a potential time-consuming method.
     */
    public void post() {
        if (!preInvoked) {
            throw new IxletiaException("must invoke pre() first");
        }
        long post = getNow();
        // Wall clock in milliseconds, so a short call may add 0.
        sum += post - pre;
        count++;
        preInvoked = false;
    }

    /**
     * Gets the sum of all the calculated time.
     */
    public long getSum() {
        return sum;
    }

    public int getCount() {
        return count;
    }

    /**
     * The mean time of the time-consuming invocations.
     */
    public double getMean() {
        // NaN when count is 0.
        return (double)sum / count;
    }

    /**
     * Resets the sum and the count to 0.
     */
    public void reset() {
        // An open pre() is left in progress, so a following post() still counts.
        sum = 0;
        count = 0;
    }

    private static long getNow() {
        return System.currentTimeMillis();
    }
}
