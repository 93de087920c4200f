/*
 * Attaches the rewrite in SETF_PARSER_ACTION_TRANSFORM_FN to the function name (SETF
 * PARSER-ACTION) through SYSTEM::SET-SOURCE-TRANSFORM. The registration call's result is returned.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Registers the source transform for (SETF PARSER-ACTION).
public final class yacc_tmpZE16MOL_298 extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final LispObject SETF_PARSER_ACTION = readObjectFromString("(SETF PARSER-ACTION)");
    /**
     * Built once, during class initialization, so repeated calls to execute pass the same instance
     * each time.
     */
    static final LispObject SETF_PARSER_ACTION_TRANSFORM_FN = new yacc_tmpZE16MOL_299();

    public LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                                  SETF_PARSER_ACTION,
                                                  SETF_PARSER_ACTION_TRANSFORM_FN);
    }

    public yacc_tmpZE16MOL_298()
    {
        super(NIL, NIL);
    }
}
