/*
 * Delegates every Map operation to the wrapped map while holding a lock from a single RW instance.
 * Queries such as size, get and containsKey take the shared read lock, and mutators take the
 * exclusive write lock. Each lambda ignores its Void argument and returns the delegate's result,
 * and void operations return null to fit the Function shape. The key, value and entry views are
 * fetched under the read lock, but the objects returned are the delegate's own views, so the lock
 * covers only fetching a view and not its later use.
 */
package com.fensavio.platform.fcutil.persistence.impl;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * A {@link Map} wrapper that guards every access with a read-write lock: reads may run concurrently with
 * each other, writes are exclusive.
 */
public class RWMap<K,V> implements Map<K, V> {

    private RW rw = new RW();

    /**
     * The wrapped map, reached only from inside rlock or wlock.
     */
    private Map<K, V> map;

    public RWMap(Map<K, V> map) {
        this.map = map;
    }

    /**
     * Both helpers use the same rw, so a writer shuts out readers and writers of this one map
     * instance.
     */
    private <T> T rlock(Function<Void, T> f) {
        return rw.rlock(f);
    }

    private <T> T wlock(Function<Void, T> f) {
        return rw.wlock(f);
    }

    @Override
    public int size() {
        return rlock(ignored -> map.size());
    }

    @Override
    public boolean isEmpty() {
        return rlock(ignored -> map.isEmpty());
    }

    @Override
    public boolean containsKey(Object key) {
        return rlock(ignored -> map.containsKey(key));
    }

    @Override
    public boolean containsValue(Object value) {
        return rlock(ignored -> map.containsValue(value));
    }

    @Override
    public V get(Object key) {
        return rlock(ignored -> map.get(key));
    }

    @Override
    public V put(K key, V value) {
        return wlock(ignored -> map.put(key, value));
    }

    @Override
    public V remove(Object key) {
        return wlock(ignored -> map.remove(key));
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        // The whole batch runs under one write lock, so no reader of this map can run partway
        // through it.
        wlock(ignored -> {
            map.putAll(m);
            return null;
        });
    }

    @Override
    public void clear() {
        wlock(ignored -> {
            map.clear();
            return null;
        });
    }

    @Override
    public Set<K> keySet() {
        return rlock(ignored -> map.keySet());
    }

    @Override
    public Collection<V> values() {
        return rlock(ignored -> map.values());
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return rlock(ignored -> map.entrySet());
    }

    @Override
    public boolean equals(Object o) {
        // A null or non-Map argument fails the instanceof test and gives false.
        if (o == null || ! (o instanceof Map)) {
            return false;
        } else {
            // The entry set of this map is fetched under the read lock, and the comparison is left
            // to the two entry sets.
            return entrySet().equals(((Map<?,?>)o).entrySet());
        }
    }

    @Override
    public int hashCode() {
        return rlock(ignored -> map.hashCode());
    }

    @Override
    public V getOrDefault(Object key, V defaultValue) {
        return wlock(ignored -> map.getOrDefault(key, defaultValue));
    }

    @Override
    public void forEach(BiConsumer<? super K, ? super V> action) {
        // The action runs while the write lock is held. ReentrantReadWriteLock lets the write
        // holder also take the read lock, so the action may call back into this map on the same
        // thread, while other threads block until it finishes.
        wlock(ignored -> {
            map.forEach(action);
            return null;
        });
    }

    @Override
    public void replaceAll(BiFunction<? super K, ? super V, ? extends V> function) {
        wlock(ignored -> {
            map.replaceAll(function);
            return null;
        });
    }

    @Override
    public V putIfAbsent(K key, V value) {
        return wlock(ignored -> map.putIfAbsent(key, value));
    }

    @Override
    public boolean remove(Object key, Object value) {
        return wlock(ignored -> map.remove(key, value));
    }

    @Override
    public boolean replace(K key, V oldValue, V newValue) {
        return wlock(ignored -> map.replace(key, oldValue, newValue));
    }

    @Override
    public V replace(K key, V value) {
        return wlock(ignored -> map.replace(key, value));
    }

    @Override
    public V computeIfAbsent(K key, Function<? super K, ? extends V> mappingFunction) {
        // The mapping function runs under the write lock, so it can call this map only on the same
        // thread.
        return wlock(ignored -> map.computeIfAbsent(key, mappingFunction));
    }

    @Override
    public V computeIfPresent(K key, BiFunction<? super K, ? super V, ? extends V> remappingFunction) {
        return wlock(ignored -> map.computeIfPresent(key, remappingFunction));
    }

    @Override
    public V compute(K key, BiFunction<? super K, ? super V, ? extends V> remappingFunction) {
        return wlock(ignored -> map.compute(key, remappingFunction));
    }

    @Override
    public V merge(K key, V value, BiFunction<? super V, ? super V, ? extends V> remappingFunction) {
        return wlock(ignored -> map.merge(key, value, remappingFunction));
    }

    /**
     * Standalone check that a thread holding the write lock of a ReentrantReadWriteLock can also
     * acquire its read lock. It prints once and then releases the two locks in reverse order.
     */
    public static void main(String[] args) {
        // test recursion in ReentrantReadWriteLock
        ReadWriteLock rw = new ReentrantReadWriteLock();

        rw.writeLock().lock();
        rw.readLock().lock();
        try {
            System.out.println("hallo");
        } finally {
            rw.readLock().unlock();
            rw.writeLock().unlock();
        }
    }
}
