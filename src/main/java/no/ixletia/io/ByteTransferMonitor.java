/*
 * Forwards every call to a chained transfer and records the length of the last block read and the
 * last block written.
 */
package no.ixletia.io;

import no.ixletia.util.ByteArray;

public class ByteTransferMonitor extends ChainedByteTransfer {
    private int lastReadByteArrayLength;
    private int lastWrittenByteArrayLength;
    
    public ByteTransferMonitor(ByteTransfer chained) {
        super(chained);
    }

    public ByteArray read() {
        final ByteArray byteArray = getChained().read();
        // Set only after the chained read returns, so a failed read leaves the previous value.
        lastReadByteArrayLength = byteArray.getLength();
        return byteArray;
    }

    public void write(ByteArray byteArray) {
        getChained().write(byteArray);
        // Recorded after the write returns, so a failed write leaves the previous length.
        lastWrittenByteArrayLength = byteArray.getLength();
    }
    
    public int getLastReadByteArrayLength() {
        return lastReadByteArrayLength;
    }
    
    public int getLastWrittenByteArrayLength() {
        return lastWrittenByteArrayLength;
    }
}
