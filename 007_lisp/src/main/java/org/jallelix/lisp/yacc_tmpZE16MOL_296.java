/*
 * Attaches the rewrite in PARSER_ACTION_TRANSFORM_FN to the symbol PARSER-ACTION through
 * SYSTEM::SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Registers the source transform for PARSER-ACTION.
public final class yacc_tmpZE16MOL_296 extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol PARSER_ACTION = internInPackage("PARSER-ACTION", "YACC");
    /**
     * Made a single time, at class load, so each call to execute registers the same transform
     * object.
     */
    static final LispObject PARSER_ACTION_TRANSFORM_FN = new yacc_tmpZE16MOL_297();

    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, PARSER_ACTION,
                              PARSER_ACTION_TRANSFORM_FN);
    }

    public yacc_tmpZE16MOL_296()
    {
        super(NIL, NIL);
    }
}
