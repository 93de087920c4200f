/*
 * Registers the jvm_725 instance as the source transform for (SETF LOCALLY-FORM), so assignments
 * through that place are rewritten by that transform's execute.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_724 extends CompiledPrimitive {
    final static Symbol SET_SOURCE_TRANSFORM = 
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    final static LispObject SETF_LOCALLY_FORM =
    readObjectFromString("(SETF LOCALLY-FORM)");
    /**
     * The instance is created once, when the class loads, and is shared by every call to execute.
     */
    final static LispObject WRITER =
    new jvm_725();
    public jvm_724()
    {
        super(NIL, NIL);
    }
    public final LispObject execute()
    {
        
final LispThread thread = LispThread.currentThread();
return thread.execute(SET_SOURCE_TRANSFORM,SETF_LOCALLY_FORM,WRITER);
    }
}
