/*
 * Unchecked exception tagged with an Id shared by every instance created in this VM. Because the
 * id field is an instance field, a deserialized instance keeps the Id it had when it was written.
 * getException returns the cause itself when it already has the wrapper type and its Id equals
 * this VM's. Otherwise it creates a new wrapper reflectively and sets the cause.
 */
package no.ixletia.exception;

import no.ixletia.util.AssertUtil;
import no.ixletia.util.Id;

public class IxletiaException extends RuntimeException {
    private static final Id vmId = new Id();
    private Id id;

    public IxletiaException(String message) {
        super(message);
        id = vmId;
    }
    
    protected IxletiaException() {
        id = vmId;
    }

    public static IxletiaException getSoftwarewriterException(Throwable cause) {
        return getException(cause, IxletiaException.class);
    }
    
    protected static IxletiaException getException(Throwable cause, Class wrapperClass) {
        AssertUtil.assertNotNull(cause);
        AssertUtil.assertNotNull(wrapperClass);
        // Checked first, so the cast of the cause to IxletiaException below cannot fail.
        if (!IxletiaException.class.isAssignableFrom(wrapperClass)) {
            throw new IxletiaException("\"wrapperClass\" must be subclass of " + IxletiaException.class);
        }
        // reuse the cause unless it was deserialized from another VM
        if ((wrapperClass.isAssignableFrom(cause.getClass())) && !((IxletiaException) cause).isFromAnotherVM()) {
            return (IxletiaException) cause;
        }
        try {
            // Needs a no-argument constructor the wrapper class makes reachable from here; the
            // fresh instance has no cause yet, so initCause is allowed. Reflection failures are
            // wrapped again through getSoftwarewriterException.
            final IxletiaException result = (IxletiaException) wrapperClass.newInstance();
            result.initCause(cause);
            return result;
        } catch (Exception e) {
            throw getSoftwarewriterException(e);
        }
    }
    
    private boolean isFromAnotherVM() {
        return !id.equals(vmId);
    }
}
