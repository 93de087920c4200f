package org.jallelix.lisp;

import java.util.HashMap;
import java.util.Map;

/** An EQL hash table: numbers and characters are keys by value, other objects by identity. */
public final class HashTable extends LispObject {
    private final Map<LispObject, LispObject> map = new HashMap<>();

    @Override
    LispObject typeOf() {
        return Symbol.HASH_TABLE;
    }

    /**
     * Returns the previous value, or NIL when the key was absent.
     */
    public synchronized LispObject put(LispObject key, LispObject value) {
        LispObject old = map.put(key, value);
        return old == null ? NIL : old;
    }

    /**
     * Returns the stored value, not the previous one.
     */
    public synchronized LispObject puthash(LispObject key, LispObject value) {
        map.put(key, value);
        return value;
    }
}
