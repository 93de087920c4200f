package com.fensavio.platform.fcutil.persistence;

import com.fensavio.platform.fcutil.persistence.impl.Backend;
import com.fensavio.platform.fcutil.persistence.impl.Serializers;
import com.fensavio.platform.fcutil.persistence.impl.disk.DiskBackend;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * One Database is kept per base directory in a static registry. Each wraps a single Backend that
 * owns every table under that directory.
 */
public class Database {
    private static Map<Path,Database> instances = new HashMap<>();
    private Backend backend;

    public Database(Backend backend) {
        super();
        this.backend = backend;
    }

    /**
     * Returns a {@link Database} instance for the given base directory.
     */
    public static synchronized Database open(Path basedir) {
        // Lookup, opening and registering all happen under the class lock. Concurrent callers with
        // the same path therefore share one instance, and its backend is opened only once.
        if (instances.get(basedir) == null) {
            Database db = new Database(makeBackend());
            db.backend.open(basedir);
            instances.put(basedir, db);
        }
        return instances.get(basedir);
    }

    private static Backend makeBackend() {
        return new DiskBackend();
    }

    /**
     * Returns the table with the given {@code name}, using the specified serialization methods.
     */
    public synchronized <K,V> Map<K, V> getTable(String name, Function<K, String> keySerializer, Function<String, K> keyDeserializer, Function<V, byte[]> valueSerializer, Function<byte[], V> valueDeserializer) {
        return backend.getTable(sqlSafe(name), new Serializers<>(keySerializer, keyDeserializer, valueSerializer, valueDeserializer));
    }

    /**
     * Hyphens become underscores, then the name must start with a letter and hold only letters,
     * digits and underscores. For example, "my-table" gives "my_table", while "1tab" or "a b"
     * throw. The result is formatted straight into SQL text.
     */
    public static String sqlSafe(String x) {
        // FIXME need a more sensible approach if it comes to that!
        String name = x.replaceAll("-", "_");
        if (! name.matches("\\p{L}[\\p{L}\\p{Nd}_]*")) {
            throw new IllegalArgumentException("illegal table name: " + x);
        }
        return name;
    }

}
