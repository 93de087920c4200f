/*
 * Builds the result NM-LOOKUP gives for a missing name: for FOO it returns ((FOO NIL) NIL).
 */
package org.jallelix.lisp;

public final class names_tmp7VE99W3S_36 extends CompiledPrimitive {
	@Override
	public final LispObject execute(LispObject arg0) {
        return new Cons(new Cons(arg0, new Cons(Lisp.NIL)), new Cons(Lisp.NIL));
    }

    public names_tmp7VE99W3S_36() {
        super(Lisp.internInPackage("NM-NULL-LOOKUP", "FCDB"), Lisp.readObjectFromString("(LOGICAL-TABLE-NAME)"));
    }
}
