package com.fensavio.platform.fcdata;

/** This class contains flags and functions that are used to initialize the datastore module */

public class DataInit {
    /** this method is called before performing any database operations.
     * unless already initialized or called from the init thread, it loads FCFS
     * and waits until initialization is marked complete.*/
    static void ensureInitialized() {
        // The init thread itself skips waiting, because it would otherwise wait on the very
        // initialization it performs.
        if(isInitialized() || inInitThread()) {
            return;
        }
        try {
            // loading FCFS triggers its static initialization
            Class.forName("com.fensavio.platform.fc.FCFS");
            // Blocks until some thread calls markInitialized; if that never happens the caller
            // waits forever.
            awaitInitialized();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static ThreadLocal<Boolean> inInitThread = new ThreadLocal<Boolean>();
    public static void asInitThread(Runnable r) {
        try{
            // The flag is per thread, so only the thread running r skips the wait; it is reset
            // even if r throws.
            inInitThread.set(true);
            r.run();
        } finally {
            inInitThread.set(false);
        }
    }
    private static boolean inInitThread() {
        return Boolean.TRUE.equals(inInitThread.get());
    }
    private static boolean initialized=false;
    private static synchronized boolean isInitialized() { return initialized; }
    public static synchronized void markInitialized() {
        initialized=true;
        // Wakes every thread parked in awaitInitialized.
        DataInit.class.notifyAll();
    }
    private static synchronized void awaitInitialized() throws InterruptedException {
        // Loops so a wakeup that happens before initialized is set simply waits again.
        while(!initialized)
            DataInit.class.wait();
    }
}
