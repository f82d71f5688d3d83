/*
 * Describes a window of length bytes starting at offset in a byte array it keeps by reference,
 * checked on construction to lie inside that array. It can copy the window into a caller-supplied
 * buffer and print it as space-separated decimal bytes.
 */
package no.ixletia.util;

import no.ixletia.exception.IxletiaException;

/**
 * Simple wrapper for a byte array.
 */
public class ByteArray {

    private final byte[] array;
    private final int offset;
    private final int length;

    public ByteArray(byte[] array) {
        this(array, 0, array.length);
    }

    public ByteArray(byte[] array, int offset, int length) {
        AssertUtil.assertNotNull(array);
        int arrayLength = array.length;
        // offset may equal the array length and length may be 0, giving an empty window. A 10-byte
        // array allows offset 4 with a length from 0 to 6.
        AssertUtil.assertWithin(offset, 0, arrayLength);
        AssertUtil.assertWithin(length, 0, arrayLength - offset);

        this.array = array;
        this.offset = offset;
        this.length = length;
    }

    public byte[] getArray() {
        return array;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }

    public int size() {
        return getLength();
    }

    /**
     * Copies the byte array into a buffer.
     *
     * @param buffer the buffer to copy data into
     *
     * @return the new ByteArray, sharing the newly copied buffer
     */
    public ByteArray copy(byte[] buffer) {
        AssertUtil.assertNotNull(buffer);
        if (buffer.length < getLength()) {
            throw new IxletiaException("buffer to small");
        }

        // Copies only the window, to the start of buffer, and leaves any bytes in buffer past
        // getLength() untouched.
        System.arraycopy(getArray(), getOffset(), buffer, 0, getLength());

        return new ByteArray(buffer, 0, getLength());
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (int i = getOffset(); i < getOffset() + getLength(); i++) {
            byte b = array[i];
            sb.append(b + " ");
        }
        return sb.toString();
    }
}
