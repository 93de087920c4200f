/*
 * Registers, when executed, the transform in macs_tmpXKR57X1B_177 as the source transform for the
 * setf place name (SETF CLOSURE-INFO-LINKFN), so assignments to that accessor expand to a direct
 * slot store.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class macs_tmpXKR57X1B_176 extends CompiledPrimitive
{
    @Override
    public LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_CLOSURE_INFO_LINKFN, SETF_CLOSURE_INFO_LINKFN_TRANSFORM);
    }
    
    static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    
    static final LispObject SETF_CLOSURE_INFO_LINKFN = readObjectFromString("(SETF CLOSURE-INFO-LINKFN)");

    static final LispObject SETF_CLOSURE_INFO_LINKFN_TRANSFORM = new macs_tmpXKR57X1B_177();

    public macs_tmpXKR57X1B_176() {
      super(NIL, NIL);
    }
}
