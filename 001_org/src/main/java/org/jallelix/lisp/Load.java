package org.jallelix.lisp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Loading: the uninterned symbols a file's literals name as #N?, and the system files that ship
 * as resources of the runtime (org/jallelix/lisp/<name>.lisp), read and evaluated form by form.
 */
public final class Load {
    /**
     * Shared by all threads. Every access holds the Load.class lock, which the synchronized static
     * method also takes.
     */
    private static final Map<Integer, Symbol> uninternedSymbols = new HashMap<>();

    private Load() {
    }

    /** The uninterned symbol number n of the table of the file being loaded, made on first use. */
    public static synchronized LispObject getUninternedSymbol(int n) {
        // A null package leaves the symbol uninterned. The same n gives the same symbol until the
        // table is cleared; for example, #3? reads as a symbol named G3.
        return uninternedSymbols.computeIfAbsent(n, k -> new Symbol("G" + k, null));
    }

    public static LispObject loadSystemFile(String name, boolean verbose) {
        // Both "boot" and "boot.lisp" look for boot.lisp, relative to this class's package.
        String resource = name.endsWith(".lisp") ? name : name + ".lisp";
        String text;
        try (InputStream in = Load.class.getResourceAsStream(resource)) {
            if (in == null)
                return Lisp.error("FILE-ERROR", "The system file " + name + " is not among the resources of "
                                  + Load.class.getPackage().getName() + " (looked for " + resource + ").");
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return Lisp.error("FILE-ERROR", "Cannot read the system file " + name + ": " + e.getMessage());
        }
        if (verbose)
            System.out.println("; Loading system file " + resource);
        Map<Integer, Symbol> saved;
        synchronized (Load.class) {
            // Each file starts with an empty table, and the caller's table comes back afterwards
            // even when a form fails. A nested load therefore leaves the outer file's #N? symbols
            // intact.
            saved = new HashMap<>(uninternedSymbols);
            uninternedSymbols.clear();
        }
        try {
            LispReader reader = new LispReader(text);
            // Each form is evaluated before the next is read, so a form that changes *PACKAGE*
            // governs how later symbols are interned.
            for (LispObject form = reader.readOrEof(); form != null; form = reader.readOrEof())
                Interpreter.evalForm(form);
        } finally {
            synchronized (Load.class) {
                uninternedSymbols.clear();
                uninternedSymbols.putAll(saved);
            }
        }
        return Lisp.T;
    }
}
