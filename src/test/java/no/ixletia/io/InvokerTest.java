/*
 * Runs an InvokerClient against an InvokerServer in one process, joined by two queues that carry
 * serialized objects each way. The server serves calls on its own thread, and the test expects
 * that loop to end once the client disconnects. A division by zero on the server reaches the
 * client as an IxletiaException whose cause is the ArithmeticException.
 */
package no.ixletia.io;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import no.ixletia.exception.IxletiaException;
import no.ixletia.test.IxletiaTestCase;
import no.ixletia.util.ByteArray;

public class InvokerTest extends IxletiaTestCase {

    public interface Calculator {
        int divide(int dividend, int divisor);
    }

    /** The caller's own object transfer: serialized objects through in-memory queues. */
    private static class QueueObjectTransfer implements ObjectTransfer {
        private final Serializer serializer = new Serializer();
        private final BlockingQueue<ByteArray> in;
        private final BlockingQueue<ByteArray> out;

        QueueObjectTransfer(BlockingQueue<ByteArray> in, BlockingQueue<ByteArray> out) {
            this.in = in;
            this.out = out;
        }

        public Object readObject() {
            try {
                // take blocks until the other side has queued a message.
                return serializer.toObject(in.take());
            } catch (InterruptedException e) {
                throw IxletiaException.getSoftwarewriterException(e);
            }
        }

        public void writeObject(Object object) {
            ByteArray byteArray = serializer.toByteArray(object);
            // The bytes are copied into an array of exactly their length, so the queued message
            // owns its bytes and starts at offset 0, whatever array the serializer returned.
            out.add(byteArray.copy(new byte[byteArray.getLength()]));
        }

        public void disconnectFromServer() {
        }
    }

    public void testInvocationsRunOnTheServerUntilDisconnect() throws Exception {
        BlockingQueue<ByteArray> toServer = new LinkedBlockingQueue<ByteArray>();
        BlockingQueue<ByteArray> toClient = new LinkedBlockingQueue<ByteArray>();
        final InvokerServer server = new InvokerServer(
                (Calculator)(dividend, divisor) -> dividend / divisor,
                new QueueObjectTransfer(toServer, toClient)) {};
        Thread serverThread = new Thread(() -> {
            while (!server.handleInvocation()) {
            }
        });
        serverThread.start();

        InvokerClient client = new InvokerClient(Calculator.class, new QueueObjectTransfer(toClient, toServer));
        final Calculator calculator = (Calculator)client.getTargetProxy();
        assertEquals(3, calculator.divide(7, 2));
        try {
            calculator.divide(1, 0);
            fail();
        } catch (IxletiaException e) {
            assertTrue(e.getCause() instanceof ArithmeticException);
        }
        // Still alive here, so failed calls do not end the server loop.
        assertTrue(serverThread.isAlive());
        client.disconnectFromServer();
        // Waits at most five seconds for the server loop to finish after the disconnect.
        serverThread.join(5000);
        assertFalse(serverThread.isAlive());
    }
}
