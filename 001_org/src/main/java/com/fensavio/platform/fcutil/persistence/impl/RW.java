/*
 * Wraps a ReentrantReadWriteLock and adds rlock and wlock, which run a function while holding the
 * read or the write lock and release it in a finally block, even when the function throws.
 * readLock and writeLock hand out the same underlying locks.
 */
package com.fensavio.platform.fcutil.persistence.impl;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Function;

public class RW implements ReadWriteLock {
    private ReadWriteLock rw = new ReentrantReadWriteLock();

    private <T> T withLock(Lock lock, Function<Void, T> f) {
        lock.lock();
        try {
            return f.apply(null);
        } finally {
            lock.unlock();
        }
    }

    public <T> T rlock(Function<Void, T> f) {
        return withLock(rw.readLock(), f);
    }

    public <T> T wlock(Function<Void, T> f) {
        return withLock(rw.writeLock(), f);
    }

    @Override
    public Lock readLock() {
        return rw.readLock();
    }

    @Override
    public Lock writeLock() {
        return rw.writeLock();
    }
}
