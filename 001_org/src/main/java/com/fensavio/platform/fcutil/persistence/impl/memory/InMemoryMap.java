package com.fensavio.platform.fcutil.persistence.impl.memory;

import com.fensavio.platform.fcutil.persistence.impl.Serializers;

import java.util.HashMap;

/**
 * A table held in memory only; it needs neither its name nor its serializers.
 */
public class InMemoryMap<K,V> extends HashMap<K,V> {
    public InMemoryMap(String name, Serializers<K,V> serializers) {
        // Both arguments are dropped; the contents last only as long as this map.
        super();
    }
}
