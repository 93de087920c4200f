/*
 * When executed, calls MAKE-STRUCTURE-READER with slot 8 and the type XP-STRUCTURE, then hands the
 * result to %SET-SYMBOL-FUNCTION for CHARPOS and returns what that call returns; the reader has to
 * be built before it can be installed, hence the order.
 */
package org.jallelix.lisp;

// Installs the structure reader for slot 8 as the function of CHARPOS.
public final class pprint_45 extends CompiledPrimitive {
    static final Symbol XP = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    static final Symbol XP_STRUCTURE = Lisp.internInPackage("CHARPOS", "XP");

    static final Symbol MAKE_STRUCTURE_READER =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    /**
     * Slot 8 matches the index emitted by the CHARPOS transform in pprint_47.
     */
    static final LispInteger CHARPOS_INDEX = Fixnum.constants[8];

    static final Symbol XP_STRUCTURE_P =
        Lisp.internInPackage("XP-STRUCTURE", "XP");

    public pprint_45() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final LispObject reader =
            thread.execute(MAKE_STRUCTURE_READER,
                           CHARPOS_INDEX,
                           XP_STRUCTURE_P);
        thread._values = null;
        return
            thread.execute(XP, XP_STRUCTURE, reader);
    }
}
