/*
 * Defines its own copy of each class whose name passes a predicate, reading the class bytes
 * through the parent loader, and hands every other name to the parent. The bytes are defined in
 * this loader, so a new instance gives new Class objects for those names and changed classes can
 * be loaded again. Names in the package of this loader's runtime class are always delegated. Each
 * load runs under the per-name class-loading lock.
 */
package com.fensavio.platform.fcdev;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.Predicate;

public class HotSwapClassLoader extends ClassLoader {

    private Predicate<String> reloadable;

    public HotSwapClassLoader(String reloadableRoot) {
        // Only a prefix is matched, so root "com.example" matches "com.example.Foo" and also
        // "com.example2.Bar".
        this(name -> name.startsWith(reloadableRoot));
    }

    public HotSwapClassLoader(Predicate<String> reloadable) {
        this(getSystemClassLoader(), reloadable);
    }
    public HotSwapClassLoader(ClassLoader parent, Predicate<String> reloadable) {
        super(parent);
        // The self-exclusion is combined with the caller's predicate by "and", so no predicate can
        // turn it off.
        this.reloadable = notSelf().and(reloadable);
    }

    /**
     * Do not hot-swap myself!
     */
    private Predicate<String> notSelf() {
        return name -> !name.startsWith(getClass().getPackage().getName());
    }


    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            return reloadable.test(name) ? doLoadClass(name, resolve) : super.loadClass(name, resolve);
        }
    }

    private Class<?> doLoadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Reuses a class this loader already defined, since defining the same name twice in one
        // loader throws LinkageError.
        Class<?> c = findLoadedClass(name);
        if (c == null) {
            c = myFindClass(name);
        }
        if (resolve) {
            resolveClass(c);
        }
        return c;
    }

    private Class<?> myFindClass(String name) throws ClassNotFoundException {
        try {
            byte[] b = loadClassData(name);
            return defineClass(name, b, 0, b.length);
        } catch (IOException e) {
            // IO failures surface as ClassNotFoundException, with the cause attached.
            throw new ClassNotFoundException("", e);
        }
    }

    private byte[] loadClassData(String name) throws IOException {
        String name2 = name.replace('.', '/') + ".class";
        // A name such as a.b.C becomes the resource a/b/C.class, found by the parent but defined
        // in this loader.
        InputStream in = new BufferedInputStream(getParent().getResourceAsStream(name2));
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        try {
            int c;
            // Copies one byte at a time; the BufferedInputStream keeps these single reads cheap.
            while ((c = in.read()) != -1) {
                result.write(c);
            }
            return result.toByteArray();
        } finally {
            in.close();
        }
    }
}
