/*
 * Base decorator that forwards every ByteTransfer call to a wrapped non-null transfer. Subclasses
 * override read or write and reach the next layer through getChained, so layers such as zipping
 * and monitoring can be stacked.
 */
package no.ixletia.io;

import java.net.InetAddress;

import no.ixletia.util.AssertUtil;
import no.ixletia.util.ByteArray;

public class ChainedByteTransfer implements ByteTransfer {
    private final ByteTransfer chained;
    
    /**
     * Package-private, so only classes in this package can create layers.
     */
    ChainedByteTransfer(ByteTransfer chained) {
        AssertUtil.assertNotNull(chained);
        this.chained = chained;
    }
    
    public InetAddress getServerAddress() {
        return getChained().getServerAddress();
    }

    public ByteArray read() {
        return getChained().read();
    }

    public void write(ByteArray byteArray) {
        getChained().write(byteArray);
    }

    public void disconnectFromServer() {
        getChained().disconnectFromServer();
    }
    
    public void setTimeout(int milliseconds) {
        getChained().setTimeout(milliseconds);
    }

    ByteTransfer getChained() {
        return chained;
    }
}
