/*
 * Exposes the stream's internal buffer and byte count as a ByteArray, avoiding the copy that
 * toByteArray makes. Later writes or a reset reuse the same buffer, so bytes behind an earlier
 * view can change.
 */
package no.ixletia.io;

import java.io.ByteArrayOutputStream;

import no.ixletia.util.ByteArray;

class OpenByteArrayOutputStream extends ByteArrayOutputStream {
    public OpenByteArrayOutputStream(int size) {
        super(size);
    }
    
    /**
     * wraps the internal buffer without copying it
     */
    public ByteArray getByteArray() {
        return new ByteArray(buf, 0, count);
    }
}
