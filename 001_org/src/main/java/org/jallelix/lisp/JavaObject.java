/*
 * Wraps any Java object so it can pass through Lisp code; getObject and javaInstance return the
 * same reference, with javaInstance cast unchecked to the type the caller expects.
 */
package org.jallelix.lisp;

/** A Java object carried through Lisp code. */
public final class JavaObject extends LispObject {
    private final Object object;

    public JavaObject(Object object) {
        this.object = object;
    }

    @Override
    LispObject typeOf() {
        return internInPackage("JAVA-OBJECT", "JAVA");
    }

    public Object getObject() {
        return object;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T javaInstance() {
        return (T) object;
    }

    @Override
    String printObject() {
        return "#<JAVA-OBJECT " + object + ">";
    }
}
