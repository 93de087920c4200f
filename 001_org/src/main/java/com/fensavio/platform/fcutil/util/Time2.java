package com.fensavio.platform.fcutil.util;

/**
 * Like {@link Time}, for a body that returns a value and may throw a checked exception.
 */
public class Time2 {
    /**
     * Typed by its checked exception, so printMillisecondsToRun rethrows exactly E rather than
     * Exception.
     */
    @FunctionalInterface
    public interface Body<T, E extends Exception> {
        T run() throws E;
    }

    /**
     * Prints the time taken, also when the body throws, and returns the body's value.
     */
    public static <T, E extends Exception> T printMillisecondsToRun(String title, Body<T, E> body) throws E {
        // Wall-clock time, in milliseconds.
        long start = System.currentTimeMillis();
        try {
            return body.run();
        } finally {
            System.out.println(title + ": " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}
