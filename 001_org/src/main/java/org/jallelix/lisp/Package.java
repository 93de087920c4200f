package org.jallelix.lisp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A package: its own symbols, the subset of them that is external, and the packages it uses.
 * In COMMON-LISP and KEYWORD every symbol is external.
 */
public final class Package extends LispObject {
    private final String name;
    private final Map<String, Symbol> symbols = new HashMap<>();
    private final Map<String, Symbol> externals = new HashMap<>();
    private final List<Package> useList = new ArrayList<>();
    private final boolean allExternal;

    Package(String name) {
        this.name = name;
        // Fixed at construction: only these two names make every added symbol external.
        this.allExternal = name.equals("COMMON-LISP") || name.equals("KEYWORD");
    }

    String getName() {
        return name;
    }

    @Override
    LispObject typeOf() {
        return internInPackage("PACKAGE", "COMMON-LISP");
    }

    void usePackage(Package p) {
        // Used packages are searched in the order added, and the first external match wins.
        useList.add(p);
    }

    synchronized void add(Symbol symbol) {
        // A symbol of the same name already present is replaced, in both maps.
        symbols.put(symbol.getName(), symbol);
        if (allExternal)
            externals.put(symbol.getName(), symbol);
    }

    boolean isExternal(Symbol symbol) {
        // Compares identity, so a different symbol with the same name is not external.
        return externals.get(symbol.getName()) == symbol;
    }

    public synchronized Symbol intern(String symbolName) {
        // An inherited symbol is returned as is, not shadowed by a new one.
        Symbol symbol = findAccessibleSymbol(symbolName);
        if (symbol == null) {
            symbol = new Symbol(symbolName, this);
            add(symbol);
            // New symbols in other packages stay internal. A keyword is made to evaluate to
            // itself.
            if (name.equals("KEYWORD"))
                symbol.value = symbol;
        }
        return symbol;
    }

    /** The symbol of that name present in this package or external in a used one, else null. */
    public synchronized Symbol findAccessibleSymbol(String symbolName) {
        Symbol symbol = symbols.get(symbolName);
        if (symbol != null)
            return symbol;
        for (Package p : useList) {
            // Only the used package's own externals count. What it inherits in turn is not
            // searched.
            symbol = p.findExternalSymbol(symbolName);
            if (symbol != null)
                return symbol;
        }
        return null;
    }

    public synchronized Symbol findExternalSymbol(String symbolName) {
        return externals.get(symbolName);
    }

    /** FIND-SYMBOL: the accessible symbol of that name, or NIL. */
    public Symbol findSymbol(String symbolName) {
        Symbol symbol = findAccessibleSymbol(symbolName);
        return symbol == null ? NIL : symbol;
    }

    @Override
    String printObject() {
        return "#<PACKAGE " + name + ">";
    }
}
