/*
 * Serves Invocations read from an ObjectTransfer against a single target object. Each
 * handleInvocation call reads one request. A disconnect marker makes it return true without a
 * reply. Otherwise it checks the target's type, invokes the method and writes exactly one
 * InvocationResult holding the value or the thrown exception. The caller is expected to keep
 * calling until it returns true.
 */
package no.ixletia.io;

import java.lang.reflect.InvocationTargetException;

import no.ixletia.exception.IxletiaException;
import no.ixletia.util.AssertUtil;

public class InvokerServer {
    private final Object target;
    private final ObjectTransfer objectTransfer;

    protected InvokerServer(Object target, ObjectTransfer objectTransfer) {
        AssertUtil.assertNotNull(target);
        AssertUtil.assertNotNull(objectTransfer);
        this.target = target;
        this.objectTransfer = objectTransfer;
    }

    /**
     * returns true if disconnect invocation is received
     */
    public boolean handleInvocation() {
        final Invocation invocation = readInvocation();
        if (invocation.isDisconnect()) {
            return true;
        }
        
        final Class targetType = invocation.getTargetType();
        if (!targetType.isAssignableFrom(target.getClass())) {
            // This exception propagates to the caller of handleInvocation, and no InvocationResult
            // is written for this request.
            throw new IxletiaException("target not instance of targetType");
        }
        try {
            final Object result = invocation.invoke(target);
            writeInvocationResult(result);
        } catch (InvocationTargetException ite) {
            // Unwrapping sends the method's own exception rather than the reflection wrapper.
            objectTransfer.writeObject(new InvocationResult(ite.getTargetException()));
        } catch (Throwable t) {
            // Also covers lookup or access failures and any exception thrown by
            // writeInvocationResult itself.
            objectTransfer.writeObject(new InvocationResult(t));
        }
        return false;
    }
    
    private Invocation readInvocation() {
        return (Invocation) objectTransfer.readObject();
    }
    
    /**
     * Subclasses may override this to change how a successful result is sent.
     */
    protected void writeInvocationResult(Object result) {
        objectTransfer.writeObject(new InvocationResult(result));
    }
}
