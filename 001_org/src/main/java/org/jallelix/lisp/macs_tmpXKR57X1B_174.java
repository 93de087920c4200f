/*
 * Registers, when executed, the transform in macs_tmpXKR57X1B_175 as the source transform for
 * CLOSURE-INFO-LINKFN, so calls to that reader are rewritten into direct slot access.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class macs_tmpXKR57X1B_174 extends CompiledPrimitive
{
    @Override
    public LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, CLOSURE_INFO_LINKFN, CLOSURE_INFO_LINKFN_TRANSFORM);
    }
    
    static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    
    static final Symbol CLOSURE_INFO_LINKFN = internInPackage("CLOSURE-INFO-LINKFN", "LISPBUILDER-REGEX");

    static final LispObject CLOSURE_INFO_LINKFN_TRANSFORM = new macs_tmpXKR57X1B_175();

    public macs_tmpXKR57X1B_174() {
      super(NIL, NIL);
    }
}
