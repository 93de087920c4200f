/*
 * Defines PARSER-ACTION as a reader for slot 2 of the PARSER structure. The reader is first built
 * by SYSTEM::MAKE-STRUCTURE-READER from the index and the type name. It is then installed on the
 * symbol by %SET-SYMBOL-FUNCTION, whose result is returned.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// (%set-symbol-function 'parser-action (system::make-structure-reader 2 parser))
public final class yacc_tmpZE16MOL_295 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol PARSER_ACTION = internInPackage("PARSER-ACTION", "YACC");
    static final Symbol MAKE_STRUCTURE_READER = internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger FIXNUM_2 = Fixnum.constants[2];
    static final Symbol PARSER = internInPackage("PARSER", "YACC");

    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, FIXNUM_2,
                                           PARSER);
        // Resets the thread's multiple-value record left by the reader-building call before the
        // install call.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, PARSER_ACTION, reader);
    }

    public yacc_tmpZE16MOL_295()
    {
        super(NIL, NIL);
    }
}
