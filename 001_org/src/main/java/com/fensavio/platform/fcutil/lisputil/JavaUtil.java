package com.fensavio.platform.fcutil.lisputil;

import java.lang.reflect.Field;

/**
 * Java reflection shorthands.
 */
public class JavaUtil {
    /**
     * The declared field of c named name, made accessible; a missing field is rethrown unchecked.
     */
    public static Field privField(Class<?> c, String name) {
        try {
            Field f = c.getDeclaredField(name);
            // Lets get and set reach a private field; the returned field needs no further setup.
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            // Wrapped so callers need not declare the checked exception.
            throw new RuntimeException(e);
        }
    }
}
