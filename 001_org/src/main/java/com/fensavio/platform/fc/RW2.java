/*
 * Wraps a fair ReentrantReadWriteLock so callers can run a function under its read or write lock.
 * withLock acquires the lock, applies the function to null, and releases the lock in finally even
 * when the function throws its checked exception. readLock and writeLock expose the underlying
 * locks for manual use.
 */
package com.fensavio.platform.fc;

import com.fensavio.platform.fcutil2.ExceptionalFunction;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * This wrapper class provides a more functional interface to the {@link
 * java.util.concurrent.locks.ReadWriteLock} class.
 */
class RW2 implements ReadWriteLock {
	private ReadWriteLock rw = new ReentrantReadWriteLock(true);
	private <T,E extends Exception> T withLock(Lock lock, ExceptionalFunction<Void,T,E> f) throws E {
		lock.lock();
		try {
			return f.apply(null);
		} finally {
			lock.unlock();
		}
	}
	public<T,E extends Exception> T rlock(ExceptionalFunction<Void,T,E> f) throws E {
		return withLock(rw.readLock(),f);
	}
	public<T,E extends Exception> T wlock(ExceptionalFunction<Void,T,E> f) throws E {
		return withLock(rw.writeLock(),f);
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
