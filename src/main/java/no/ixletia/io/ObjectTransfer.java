/*
 * Sends and receives whole objects with a server, and disconnects from it.
 */
package no.ixletia.io;

public interface ObjectTransfer {
    Object readObject();
    
    void writeObject(Object object);
    
    void disconnectFromServer();
}
