package org.jallelix.lisp;

import java.util.HashMap;
import java.util.Map;

/**
 * The registry of packages. A package the compiled classes intern into is made on first use
 * and uses COMMON-LISP, so that the standard names read in its literals are the standard
 * symbols.
 */
public final class Packages {
    /**
     * Keys are canonical names, so a nickname never gets its own entry. Every access goes through
     * the class lock.
     */
    private static final Map<String, Package> packages = new HashMap<>();

    private Packages() {
    }

    public static synchronized Package findPackage(String name) {
        // A nickname finds the same package as its full name. An unknown name gives null and
        // creates nothing.
        return packages.get(nickname(name));
    }

    static synchronized Package findOrCreate(String name) {
        // Resolve the nickname before the lookup, or "CL" would make a second, empty package
        // beside COMMON-LISP.
        name = nickname(name);
        Package p = packages.get(name);
        if (p == null) {
            p = new Package(name);
            // The package is registered before COMMON-LISP is looked up. The lock is reentrant, so
            // the nested findOrCreate call on this thread does not block.
            packages.put(name, p);
            // COMMON-LISP must not use itself. KEYWORD stays empty of inherited names, so every
            // keyword is its own symbol.
            if (!name.equals("COMMON-LISP") && !name.equals("KEYWORD"))
                p.usePackage(findOrCreate("COMMON-LISP"));
        }
        return p;
    }

    private static String nickname(String name) {
        // Names match case-sensitively and only these aliases are mapped. The empty string maps to
        // KEYWORD, so ":FOO" style lookups with no package name land there.
        switch (name) {
        case "CL":
            return "COMMON-LISP";
        case "CL-USER":
            return "COMMON-LISP-USER";
        case "SYS":
            return "SYSTEM";
        case "":
            return "KEYWORD";
        default:
            return name;
        }
    }

    /** The value of *PACKAGE*, or null when it is not a package. */
    static Package currentPackage() {
        // symbolValue signals UNBOUND-VARIABLE if *PACKAGE* has no value. Only a bound non-package
        // value gives null.
        LispObject p = Symbol._PACKAGE_.symbolValue();
        return p instanceof Package ? (Package) p : null;
    }
}
