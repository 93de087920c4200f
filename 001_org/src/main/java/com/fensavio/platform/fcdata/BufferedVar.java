package com.fensavio.platform.fcdata;

/**
 * Holds a value in memory and writes it out through flushFn only when it changed since the last
 * flush.
 */
public class BufferedVar<T> {
    private T val;
    private boolean dirty = false;
    private Flush<T> flushFn;
    public BufferedVar(T val, Flush<T> flushFn) {
        this.flushFn = flushFn;
        this.val = val;
    }

    @FunctionalInterface public interface Flush<R> { void flush(R v); }

    private Object flushLock = new Object();
    public Void flush() {
        synchronized(flushLock) {
            // we hold the flushLock until the flush issued by this thread is completed
            // the flushFn is only executed while we hold flushLock, not this
            // if a set() occurs during an executing flushFn, that val will not be
            // passed to flushFn again until the next Thread issues a flush

            T val1 = null;
            boolean val1Valid = false;
            // The value is taken and dirty cleared under this lock, so a set racing with it either
            // lands before the snapshot or marks the var dirty again.
            synchronized (this) {
                if (dirty) {
                    val1 = this.val;
                    val1Valid = true;
                    dirty = false;
                }
            }
            // flushFn runs outside the monitor on this, so get and set are not blocked by a slow
            // flush.
            if (val1Valid) {
                flushFn.flush(val1);
            }
        }
        return null;
    }

    public synchronized T get() { return val; }
    public synchronized void set(T val) {
        this.val=val;
        dirty = true;
    }
}
