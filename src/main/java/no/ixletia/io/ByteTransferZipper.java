/*
 * Wraps another transfer, zipping each block before it is written and unzipping each block read,
 * so callers see uncompressed data.
 */
package no.ixletia.io;

import no.ixletia.util.ByteArray;

public class ByteTransferZipper extends ChainedByteTransfer {
    private final Zipper zipper = new Zipper();
    
    public ByteTransferZipper(ByteTransfer chained) {
        super(chained);
    }

    public ByteArray read() {
        return zipper.unzip(getChained().read());
    }

    public void write(ByteArray byteArray) {
        getChained().write(zipper.zip(byteArray));
    }

}
