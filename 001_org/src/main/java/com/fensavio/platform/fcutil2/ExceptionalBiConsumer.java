package com.fensavio.platform.fcutil2;

/**
 * Like BiConsumer, but accept may throw the checked exception E.
 */
@FunctionalInterface
public interface ExceptionalBiConsumer<T, U, E extends Exception> {
    /**
     * Callers of accept must handle or declare E.
     */
    void accept(T t, U u) throws E;
}
