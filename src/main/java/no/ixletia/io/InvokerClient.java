/*
 * Turns calls on a proxy of the target type into request and reply round trips over an
 * ObjectTransfer. Each proxy call builds an Invocation, writes it and blocks until one
 * InvocationResult comes back. It then returns the value, or rethrows the reported throwable
 * through getSoftwarewriterException. Because each call writes and then reads on the shared
 * transfer, every reply is taken as the answer to the last request sent. disconnectFromServer
 * first sends the disconnect marker so the server's loop can stop, then closes the transfer.
 */
package no.ixletia.io;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import no.ixletia.exception.IxletiaException;
import no.ixletia.reflect.ProxyFactory;
import no.ixletia.util.AssertUtil;

public class InvokerClient {
    private final ObjectTransfer objectTransfer;
    private final Object targetProxy;
    
    public InvokerClient(Class targetType, ObjectTransfer objectTransfer) {
        AssertUtil.assertNotNull(targetType);
        AssertUtil.assertNotNull(objectTransfer);
        this.objectTransfer = objectTransfer;
        targetProxy = createTargetProxy(targetType, objectTransfer);
    }
    
    public Object getTargetProxy() {
        return targetProxy;
    }
    
    public void disconnectFromServer() {
        objectTransfer.writeObject(Invocation.createDisconnectInvocation());
        objectTransfer.disconnectFromServer();
    }
    
    private Object createTargetProxy(final Class targetType, final ObjectTransfer objectTransfer) {
        final InvocationHandler invocationHandler =
            new InvocationHandler() {
                public Object invoke(Object proxy, Method method, Object[] parameters) throws Throwable {
                    // Reflection passes null for methods without arguments; an empty array
                    // satisfies Invocation's non-null and equal-length checks.
                    if (parameters == null) {
                        parameters = new Object[0];
                    }
                    final Invocation invocation = 
                        new Invocation(targetType, method.getName(), method.getParameterTypes(), parameters);
                    objectTransfer.writeObject(invocation);
                    final InvocationResult invocationResult = (InvocationResult) objectTransfer.readObject();
                    if (invocationResult.getThrown() != null) {
                        throw IxletiaException.getSoftwarewriterException(invocationResult.getThrown());
                    } else {
                        return invocationResult.getResult();
                    }
                }
            };
        return ProxyFactory.createProxy(targetType, invocationHandler);
    }
}
