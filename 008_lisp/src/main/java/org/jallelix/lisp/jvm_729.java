/*
 * Registers the jvm_730 instance as the source transform for (SETF LOCALLY-CHILDREN), so writes to
 * that place are rewritten into direct slot stores.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_729 extends CompiledPrimitive {
    final static Symbol SET_SOURCE_TRANSFORM = 
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    final static LispObject SETF_LOCALLY_CHILDREN =
    readObjectFromString("(SETF LOCALLY-CHILDREN)");
    /**
     * Built once at class load; the same transform object is passed every time execute runs.
     */
    final static LispObject WRITER =
    new jvm_730();
    public jvm_729()
    {
        super(NIL, NIL);
    }
    public final LispObject execute()
    {
        
final LispThread thread = LispThread.currentThread();
return thread.execute(SET_SOURCE_TRANSFORM,SETF_LOCALLY_CHILDREN,WRITER);
    }
}
