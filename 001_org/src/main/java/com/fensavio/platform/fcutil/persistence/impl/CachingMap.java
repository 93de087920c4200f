package com.fensavio.platform.fcutil.persistence.impl;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * A map kept in a backing map, with a cache map in front: reads are served from the cache when
 * it holds the key and fill it otherwise, writes go to the backing map and then the cache.
 */
public class CachingMap<K,V> extends AbstractMap<K,V> {
    private Map<K,V> backing;
    private Map<K,V> cache;

    public CachingMap(Map<K,V> backing, Map<K,V> cache) {
        this.backing = backing;
        this.cache = cache;
    }

    @Override
    public V get(Object key) {
        // Tested with containsKey rather than a null result, so a cached null value is served from
        // the cache.
        if (cache.containsKey(key)) {
            return cache.get(key);
        }
        V v = backing.get(key);
        // A miss is not cached, so an absent key reaches the backing map on every read.
        if (v != null) {
            cache.put((K)key, v);
        }
        return v;
    }

    @Override
    public boolean containsKey(Object key) {
        return cache.containsKey(key) || backing.containsKey(key);
    }

    @Override
    public V put(K key, V value) {
        // Backing map first: if its put throws, the cache is left unchanged.
        V old = backing.put(key, value);
        cache.put(key, value);
        return old;
    }

    @Override
    public V remove(Object key) {
        V old = backing.remove(key);
        cache.remove(key);
        return old;
    }

    @Override
    public void clear() {
        backing.clear();
        cache.clear();
    }

    @Override
    public int size() {
        // Size and entries come from the backing map alone, since the cache may hold only some
        // keys.
        return backing.size();
    }

    /**
     * The backing map's entries.
     */
    @Override
    public Set<Entry<K,V>> entrySet() {
        return backing.entrySet();
    }
}
