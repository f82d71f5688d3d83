/*
 * Exchanges ByteArray blocks with a server at a known address, with timeout and disconnect
 * control.
 */
package no.ixletia.io;

import java.net.InetAddress;

import no.ixletia.util.ByteArray;

public interface ByteTransfer {

    InetAddress getServerAddress();
    
    ByteArray read();

    void write(ByteArray byteArray);
    
    void disconnectFromServer();

    void setTimeout(int milliseconds);
}
