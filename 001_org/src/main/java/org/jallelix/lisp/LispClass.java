/*
 * Keeps one LispClass per name in a shared map guarded by the class lock. classNamed creates an
 * entry when it is absent, while findClass only looks one up and answers a missing name with an
 * error or NIL, as errorp says.
 */
package org.jallelix.lisp;

import java.util.HashMap;
import java.util.Map;

/** A class, found by its name. The built-in classes are made when first asked for. */
public final class LispClass extends LispObject {
    private static final Map<LispObject, LispClass> classes = new HashMap<>();

    private final LispObject name;

    private LispClass(LispObject name) {
        this.name = name;
    }

    static synchronized LispClass classNamed(LispObject name) {
        return classes.computeIfAbsent(name, LispClass::new);
    }

    public static synchronized LispObject findClass(LispObject name, boolean errorp) {
        LispClass c = classes.get(name);
        if (c != null)
            return c;
        if (errorp)
            return error("SIMPLE-ERROR", "There is no class named " + name.printObject() + ".");
        return NIL;
    }

    @Override
    LispObject typeOf() {
        return Symbol.BUILT_IN_CLASS;
    }

    @Override
    String printObject() {
        return "#<BUILT-IN-CLASS " + name.printObject() + ">";
    }
}
