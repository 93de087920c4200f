/*
 * Attaches the rewrite held in SETF_PARSER_GOTO_TRANSFORM_FN to the function name (SETF
 * PARSER-GOTO) through SYSTEM::SET-SOURCE-TRANSFORM. The result of that call is returned.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Registers the source transform for (SETF PARSER-GOTO).
public final class yacc_tmpZE16MOL_293 extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final LispObject SETF_PARSER_GOTO = readObjectFromString("(SETF PARSER-GOTO)");
    /**
     * Created once at class initialization, so repeated calls to execute hand over the same
     * transform instance.
     */
    static final LispObject SETF_PARSER_GOTO_TRANSFORM_FN = new yacc_tmpZE16MOL_294();

    public LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                                  SETF_PARSER_GOTO,
                                                  SETF_PARSER_GOTO_TRANSFORM_FN);
    }

    public yacc_tmpZE16MOL_293()
    {
        super(NIL, NIL);
    }
}
