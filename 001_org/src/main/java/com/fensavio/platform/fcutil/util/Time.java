package com.fensavio.platform.fcutil.util;

/**
 * Runs an action and prints how long it took.
 */
public class Time {
    public static void printMillisecondsToRun(String title, Runnable r) {
        long start = System.currentTimeMillis();
        try {
            r.run();
        } finally {
            // In finally, so the time is printed also when the action throws.
            System.out.println(title + ": " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}
