/*
 * Registers, when executed, the transform in macs_tmpXKR57X1B_172 as the source transform for the
 * setf place name (SETF CLOSURE-INFO-INITFN), so setf forms on that accessor expand through it.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class macs_tmpXKR57X1B_171 extends CompiledPrimitive
{
    @Override
    public LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_CLOSURE_INFO_INITFN, SETF_CLOSURE_INFO_INITFN_TRANSFORM);
    }
    
    static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    
    static final LispObject SETF_CLOSURE_INFO_INITFN = readObjectFromString("(SETF CLOSURE-INFO-INITFN)");

    static final LispObject SETF_CLOSURE_INFO_INITFN_TRANSFORM = new macs_tmpXKR57X1B_172();

    public macs_tmpXKR57X1B_171() {
      super(NIL, NIL);
    }
}
