/*
 * Checks that ByteTransferZipper compresses what it writes and decompresses what it reads. It is
 * stacked on a ByteTransferMonitor over a loopback transfer, and the monitor's recorded lengths
 * show what actually crossed the transfer.
 */
package no.ixletia.io;

import java.net.InetAddress;
import java.util.Arrays;

import no.ixletia.test.IxletiaTestCase;
import no.ixletia.util.ByteArray;

public class ByteTransferZipperTest extends IxletiaTestCase {

    /** The caller's own byte transfer: reads back what was written last. */
    private static class LoopbackByteTransfer implements ByteTransfer {
        /**
         * Holds only the latest write, and read returns it as it is, or null before any write.
         */
        private ByteArray written;

        public InetAddress getServerAddress() {
            return InetAddress.getLoopbackAddress();
        }

        public ByteArray read() {
            return written;
        }

        public void write(ByteArray byteArray) {
            written = byteArray;
        }

        public void disconnectFromServer() {
        }

        public void setTimeout(int milliseconds) {
        }
    }

    public void testZipsWhatIsWrittenAndUnzipsWhatIsRead() {
        ByteTransferMonitor monitor = new ByteTransferMonitor(new LoopbackByteTransfer());
        ByteTransferZipper zipper = new ByteTransferZipper(monitor);
        // The 10,000 bytes of one repeated letter compress far below 1,000 bytes. The range starts
        // at offset 3, where 'a' sits, so a zipper that ignored the offset would fail the final
        // comparison.
        byte[] bytes = new byte[10003];
        Arrays.fill(bytes, (byte)'x');
        bytes[3] = 'a';

        zipper.write(new ByteArray(bytes, 3, 10000));
        int zippedLength = monitor.getLastWrittenByteArrayLength();
        assertTrue(zippedLength < 1000);
        ByteArray read = zipper.read();
        assertEquals(zippedLength, monitor.getLastReadByteArrayLength());
        assertTrue(Arrays.equals(Arrays.copyOfRange(bytes, 3, 10003),
                Arrays.copyOfRange(read.getArray(), read.getOffset(), read.getOffset() + read.getLength())));
    }
}
