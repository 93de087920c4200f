/*
 * Creates one map per table name on first request through the subclass's makeMap and keeps it in
 * tables, so later calls with that name return the same map and ignore their serializers. open
 * does nothing unless a subclass overrides it.
 */
package com.fensavio.platform.fcutil.persistence.impl;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public abstract class Backend {
    protected Map<String,Map<?,?>> tables = new HashMap<>();

    public void open(Path basedir) {
        // default impl: no-op
    }

    public <K, V> Map<K, V> getTable(String name, Serializers<K, V> serializers) {
        if (! tables.containsKey(name)) {
            tables.put(name, makeMap(name, serializers));
        }
        return (Map<K,V>)tables.get(name);
    }

    protected abstract <K,V> Map<K,V> makeMap(String name, Serializers<K,V> serializers);
}
