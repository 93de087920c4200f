package com.fensavio.platform.fcutil2;

/**
 * Like Function, but apply may throw the checked exception E.
 */
@FunctionalInterface
public interface ExceptionalFunction<T, R, E extends Exception> {
    /**
     * Callers of apply must handle or declare E.
     */
    R apply(T t) throws E;
}
