/*
 * Holds the four conversion functions for one table and applies them, turning keys into strings
 * and values into byte arrays and back. Serialized keys are checked so that a single quote may
 * appear only doubled. deserializeValue passes null through without calling the deserializer.
 */
package com.fensavio.platform.fcutil.persistence.impl;

import java.util.function.Function;

public class Serializers<K,V> {
    private Function<K, String> keySerializer;
    private Function<String, K> keyDeserializer;
    private Function<V, byte[]> valueSerializer;
    private Function<byte[], V> valueDeserializer;

    public Serializers(Function<K, String> keySerializer, Function<String, K> keyDeserializer, Function<V, byte[]> valueSerializer, Function<byte[], V> valueDeserializer) {
        super();
        this.keySerializer = keySerializer;
        this.keyDeserializer = keyDeserializer;
        this.valueSerializer = valueSerializer;
        this.valueDeserializer = valueDeserializer;
    }

    public String serializeKey(Object key) {
        // The cast to K is unchecked, so a key of the wrong type fails only inside keySerializer,
        // if at all.
        String result = keySerializer.apply((K)key);
        if (sqlLegalStringContents(result)) {
            return result;
        }
        throw new RuntimeException("illegal SQL string: " + result);
    }

    public K deserializeKey(String k) {
        return keyDeserializer.apply(k);
    }

    public byte[] serializeValue(V value) {
        return valueSerializer.apply(value);
    }

    public V deserializeValue(byte[] v) {
        return v == null ? null : valueDeserializer.apply(v);
    }

    public static boolean sqlLegalStringContents(String s) {
        // The string must consist of non-quote characters and pairs of quotes. Example: a''b
        // passes, but a'b fails because the lone quote matches neither alternative. The empty
        // string passes.
        return s.matches("([^']|'')*");
    }
}
