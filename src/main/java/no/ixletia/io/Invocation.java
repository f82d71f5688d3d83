/*
 * Serializable description of one method call sent from InvokerClient to InvokerServer. It carries
 * the target type, method name, parameter types and arguments, or else marks a disconnect with
 * every other field null. invoke looks up a public method by name and parameter types on the
 * target type and calls it reflectively. Arguments must themselves be serializable for the object
 * to travel over a Java serialization stream.
 */
package no.ixletia.io;

import java.io.Serializable;
import java.lang.reflect.Method;

import no.ixletia.util.AssertUtil;

class Invocation implements Serializable {
    
    private final boolean disconnect;
    private final Class targetType;
    private final String methodName;
    private final Class[] parameterTypes;
    private final Object[] parameters;
    
    public Invocation(Class targetType, String methodName, Class[] parameterTypes, Object[] parameters) {
        AssertUtil.assertNotNull(targetType);
        AssertUtil.assertNotNull(methodName);
        AssertUtil.assertNotNull(parameterTypes);
        AssertUtil.assertNotNull(parameters);
        // Each argument pairs with the type at the same index, so a count mismatch is rejected
        // here rather than at lookup.
        AssertUtil.assertEqual(parameterTypes.length, parameters.length);
        this.disconnect = false;
        this.targetType = targetType;
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
        this.parameters = parameters;
    }
    
    /**
     * Reachable only through createDisconnectInvocation; all call fields stay null, so invoke must
     * not be called on this instance.
     */
    private Invocation() {
        this.disconnect = true;
        this.targetType = null;
        this.methodName = null;
        this.parameterTypes = null;
        this.parameters = null;
    }
    
    static Invocation createDisconnectInvocation() {
        return new Invocation();
    }
    
    public boolean isDisconnect() {
        return disconnect;
    }
    
    public Class getTargetType() {
        return targetType;
    }
    
    public String getMethodName() {
        return methodName;
    }
    
    public Object[] getParameters() {
        return parameters;
    }
    
    public Object invoke(Object target) throws Throwable {
        // getMethod finds public methods, inherited ones included, and throws
        // NoSuchMethodException if none matches. Method.invoke wraps anything the method throws in
        // InvocationTargetException, which InvokerServer unwraps.
        final Method method = targetType.getMethod(methodName, parameterTypes);
        return method.invoke(target, parameters);
    }
}
