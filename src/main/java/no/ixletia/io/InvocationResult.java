/*
 * Serializable reply to an Invocation that holds either a return value, which may be null, or a
 * non-null throwable; each constructor leaves the other field null.
 */
package no.ixletia.io;

import java.io.Serializable;

import no.ixletia.util.AssertUtil;

public class InvocationResult implements Serializable {
    private final Object result;
    private final Throwable thrown;
    
    public InvocationResult(Object result) {
        this.result = result;
        this.thrown = null;
    }
    
    public InvocationResult(Throwable thrown) {
        AssertUtil.assertNotNull(thrown);
        this.result = null;
        this.thrown = thrown;
    }
    
    public Object getResult() {
        return result;
    }
    
    public Throwable getThrown() {
        return thrown;
    }
}
