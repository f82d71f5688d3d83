package no.ixletia.reflect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import no.ixletia.util.AssertUtil;

public class ProxyFactory {

    /**
     * creates a proxy of the interface that passes every call to the invocation handler
     */
    public static Object createProxy(Class type, InvocationHandler invocationHandler) {
        AssertUtil.assertNotNull(type);
        AssertUtil.assertNotNull(invocationHandler);
        // The type must be an interface, or Proxy throws IllegalArgumentException; the proxy is
        // defined in that interface's class loader.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, invocationHandler);
    }
}
