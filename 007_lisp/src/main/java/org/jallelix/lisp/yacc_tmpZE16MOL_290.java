/*
 * Defines PARSER-GOTO as a reader for slot 1 of the PARSER structure.
 * SYSTEM::MAKE-STRUCTURE-READER builds the reader from the index and the type, and
 * %SET-SYMBOL-FUNCTION installs it on the symbol. The result of that install is returned.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// (%set-symbol-function 'parser-goto (system::make-structure-reader 1 parser))
public final class yacc_tmpZE16MOL_290 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol PARSER_GOTO = internInPackage("PARSER-GOTO", "YACC");
    static final Symbol MAKE_STRUCTURE_READER = internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger FIXNUM_1 = Fixnum.constants[1];
    static final Symbol PARSER = internInPackage("PARSER", "YACC");

    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, FIXNUM_1,
                                           PARSER);
        // Clears the thread's multiple-value record left by the reader-building call, before the
        // next call runs.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, PARSER_GOTO, reader);
    }

    public yacc_tmpZE16MOL_290()
    {
        super(NIL, NIL);
    }
}
