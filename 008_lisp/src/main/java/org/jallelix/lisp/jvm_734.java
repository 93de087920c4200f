/*
 * Registers the WRITER instance as the source transform for (SETF LOCALLY-COMPILAND), the setf
 * place that matches the slot 2 reader.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_734 extends CompiledPrimitive {
    final static Symbol SET_SOURCE_TRANSFORM = 
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    final static LispObject SETF_LOCALLY_COMPILAND =
    readObjectFromString("(SETF LOCALLY-COMPILAND)");
    /**
     * Created once at class load; every call to execute registers this same object.
     */
    final static LispObject WRITER =
    new jvm_735();
    public jvm_734()
    {
        super(NIL, NIL);
    }
    public final LispObject execute()
    {
        
final LispThread thread = LispThread.currentThread();
return thread.execute(SET_SOURCE_TRANSFORM,SETF_LOCALLY_COMPILAND,WRITER);
    }
}
