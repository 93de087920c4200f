/*
 * MAKE-ENDWORD-NODE in LISPBUILDER-REGEX takes no arguments and returns the one list (ENDWORD),
 * read once when the class loads.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_20 extends CompiledPrimitive {
    static final LispObject ENDWORD_LIST = Lisp.readObjectFromString("(ENDWORD)");

    @Override
    public final LispObject execute() {
        return ENDWORD_LIST;
    }

    public macs_tmpZQPUMQQ3_20() {
        super(Lisp.internInPackage("MAKE-ENDWORD-NODE", "LISPBUILDER-REGEX"),
              Lisp.NIL);
    }
}
