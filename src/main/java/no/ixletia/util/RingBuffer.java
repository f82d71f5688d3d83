/*
 * Fixed-capacity circular store that keeps the most recent additions and returns them oldest
 * first.
 */
package no.ixletia.util;

/**
 * The ringbuffer keeps the last X objects added. The old ones are exchanged with the new ones.
 */
public class RingBuffer {

    private final int size;
    private int index;
    private int addCount;
    private final Object[] buffer;

    public RingBuffer(int size) {
        // The buffer size must be at least 2.
        AssertUtil.assertAbove(size, 1);

        this.size = size;
        buffer = new Object[size];
    }

    public void add(Object o) {
        buffer[index] = o;
        index++;
        if (index == size) {
            index = 0;
        }
        addCount++;
    }

    /**
     * Before the buffer wraps, elements are read from slot 0; after it wraps, reading starts at
     * index, the oldest slot. With size 3, adding a, b, c, d leaves the buffer as d, b, c with
     * index 1, so the result is b, c, d.
     */
    public Object[] getElements() {
        int returnSize = size < addCount ? size : addCount;

        Object[] elements = new Object[returnSize];
        int readIndex = size < addCount ? index : 0;
        for (int writeIndex = 0; writeIndex < returnSize; writeIndex++) {
            elements[writeIndex] = buffer[readIndex];
            readIndex++;
            if (readIndex == size) {
                readIndex = 0;
            }
        }

        return elements;
    }
}
