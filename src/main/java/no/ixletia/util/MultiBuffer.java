package no.ixletia.util;

import no.ixletia.exception.IxletiaException;

/**
 * The multibuffer coordinates synchronized access to a set of buffers shared by one writer and several readers.
 * Writing to a buffer is done by getting a write buffer from the multibuffer.
 */
public class MultiBuffer {

    /**
     * Buffers are used in turn: readers get the last written one, the writer the one after it.
     */
    private final Object[] buffers;
    private final int[] readCounters;

    private int lastWrittenBufferIndex = -1;
    private boolean writing;

    public MultiBuffer(Object[] buffers) {
        AssertUtil.assertAbove(buffers.length, 0);

        this.buffers = buffers;
        readCounters = new int[buffers.length];
    }

    /**
     * Gets a read buffer. Will block until such is available.
     *
     * @return the buffer, always containing the newest data
     */
    public synchronized Object getReadBuffer() {
        while (true) {
            if (canRead()) {
                // Counted so the writer cannot reuse this buffer until hasRead is called for it.
                readCounters[lastWrittenBufferIndex]++;
                return buffers[lastWrittenBufferIndex];
            }
            waitForNotify();
        }
    }

    /**
     * buffer is matched by identity against the array; each getReadBuffer needs exactly one
     * hasRead.
     */
    public synchronized void hasRead(Object buffer) {
        int index = getIndex(buffer);
        if (readCounters[index] == 0) {
            throw new IxletiaException("counter should be above 0");
        }
        readCounters[index]--;
        notifyAll();
    }

    public synchronized Object getWriteBuffer() {
        // Only one writer at a time; a second caller fails at once instead of waiting.
        if (writing) {
            throw new IxletiaException("another thread is already writing");
        }
        while (!canWrite()) {
            waitForNotify();
        }

        writing = true;
        // Readers keep getting the previous buffer until hasWritten moves lastWrittenBufferIndex.
        return buffers[getNextIndex()];
    }

    public synchronized void hasWritten() {
        lastWrittenBufferIndex = getNextIndex();
        writing = false;
        notifyAll();
    }

    private boolean canRead() {
        // With one buffer, readers wait while it is being written; with more, the last written
        // buffer is never the one being written.
        return lastWrittenBufferIndex >= 0 && (!writing || buffers.length > 1);
    }

    private boolean canWrite() {
        return readCounters[getNextIndex()] == 0;
    }

    private int getIndex(Object buffer) {
        for (int i = 0; i < buffers.length; i++) {
            if (buffer == buffers[i]) {
                return i;
            }
        }
        throw new IxletiaException("no such buffer");
    }

    private int getNextIndex() {
        // E.g. with 3 buffers, -1 gives 0 and 2 wraps to 0.
        int index = lastWrittenBufferIndex + 1;
        if (index == buffers.length) {
            index = 0;
        }
        return index;
    }

    private void waitForNotify() {
        try {
            wait();
        } catch (InterruptedException ie) {
            // callers check their condition again
        }
    }
}
