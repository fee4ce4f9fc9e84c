/*
 * Acts as the invocation handler for a dynamic proxy, forwarding every call with its arguments to
 * one wrapped OemConfig.
 */
package com.dallatia.camviewplus.utils.brand;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ProductProxy implements InvocationHandler {
    private OemConfig target;
    public ProductProxy(OemConfig target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
        // Exceptions thrown by the target arrive wrapped in InvocationTargetException.
        return method.invoke(target, objects);
    }
}
