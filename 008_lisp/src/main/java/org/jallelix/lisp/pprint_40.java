/*
 * When executed, calls MAKE-STRUCTURE-READER with slot 7 and the type XP-STRUCTURE, then passes
 * the resulting reader to %SET-SYMBOL-FUNCTION for BUFFER and returns that call's result.
 */
package org.jallelix.lisp;

// Installs the structure reader for slot 7 as the function of BUFFER.
public final class pprint_40 extends CompiledPrimitive {
    static final Symbol XP = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    static final Symbol XP_STRUCTURE = Lisp.internInPackage("BUFFER", "XP");

    static final Symbol MAKE_STRUCTURE_READER =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    /**
     * Slot 7 matches the index the BUFFER transforms in pprint_42 and pprint_44 emit.
     */
    static final LispInteger BUFFER_INDEX = Fixnum.constants[7];

    static final Symbol XP_STRUCTURE_P =
        Lisp.internInPackage("XP-STRUCTURE", "XP");

    public pprint_40() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final LispObject reader =
            thread.execute(MAKE_STRUCTURE_READER,
                           BUFFER_INDEX,
                           XP_STRUCTURE_P);
        // Clears values left by the reader construction before the second call.
        thread._values = null;
        return
            thread.execute(XP, XP_STRUCTURE, reader);
    }
}
