package com.fensavio.platform.reflect;

import java.lang.reflect.Constructor;

/**
 * Reflection shorthands.
 */
public class ReflectUtil {
    /**
     * Calls the constructor of c taking argTypes, even a non-public one; failures are rethrown
     * unchecked.
     */
    public static <T> T newInstance(Class<T> c, Class<?>[] argTypes, Object[] args) {
        try {
            // Declared rather than public constructors, so setAccessible below lets a private one
            // be called.
            Constructor<T> ctor = c.getDeclaredConstructor(argTypes);
            ctor.setAccessible(true);
            return ctor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            // Covers a missing constructor, denied access and an exception thrown by the
            // constructor.
            throw new RuntimeException(e);
        }
    }

    /**
     * Initializes c on a background daemon thread, so a slow static initializer runs ahead of
     * first use.
     */
    public static void loadClassBG(Class<?> c) {
        Thread t = new Thread(() -> {
            try {
                // Passing true runs the static initializer; the class's own loader is used.
                Class.forName(c.getName(), true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                // Raised on the background thread, so the caller of loadClassBG never sees it.
                throw new RuntimeException(e);
            }
        }, "loadClassBG " + c.getName());
        // Daemon, so a slow initializer does not keep the JVM from exiting.
        t.setDaemon(true);
        t.start();
    }
}
