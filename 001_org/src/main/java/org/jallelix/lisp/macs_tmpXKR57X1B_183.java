/*
 * Defines MATCHER-SIMPLE-STRING-MATCHFN as a reader for slot 0 of MATCHER structures. The reader
 * comes from MAKE-STRUCTURE-READER and is installed as the symbol's global function. Slot 0 lines
 * up with :SIMPLE-STRING-MATCHFN, the first value the keyword constructor passes to
 * MAKE-STRUCTURE.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class macs_tmpXKR57X1B_183 extends CompiledPrimitive
{
    @Override
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, ZERO, MATCHER);
        // Clears multiple values left by building the reader before it is installed.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, MATCHER_SIMPLE_STRING_MATCHFN, reader);
    }
    
    static final Symbol SET_SYMBOL_FUNCTION = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    
    static final Symbol MATCHER_SIMPLE_STRING_MATCHFN = internInPackage("MATCHER-SIMPLE-STRING-MATCHFN", "LISPBUILDER-REGEX");

    static final Symbol MAKE_STRUCTURE_READER = internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    static final LispInteger ZERO = Fixnum.constants[0];

    static final Symbol MATCHER = internInPackage("MATCHER", "LISPBUILDER-REGEX");

    public macs_tmpXKR57X1B_183() {
      super(NIL, NIL);
    }
}
