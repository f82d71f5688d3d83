/*
 * Wraps any non-null throwable as the cause of a new unchecked RuntimeException.
 */
package no.ixletia.exception;

import no.ixletia.util.AssertUtil;

public class ExceptionHandler {
    
    public static RuntimeException wrapInRuntimeException(Throwable throwable) {
        AssertUtil.assertNotNull(throwable);
        return new RuntimeException(throwable);
    }
}
