/*
 * Registers the jvm_728 instance as the source transform for LOCALLY-CHILDREN. Calls that the
 * compiler sees can then expand to a direct slot read instead of calling the reader function.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_727 extends CompiledPrimitive {
    final static Symbol SET_SOURCE_TRANSFORM = 
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    final static Symbol LOCALLY_CHILDREN = 
    internInPackage("LOCALLY-CHILDREN", "JVM");
    /**
     * The instance is created once, at class load, and is reused on each registration.
     */
    final static LispObject READER =
    new jvm_728();
    public jvm_727()
    {
        super(NIL, NIL);
    }
    public final LispObject execute()
    {
        
final LispThread thread = LispThread.currentThread();
return thread.execute(SET_SOURCE_TRANSFORM,LOCALLY_CHILDREN,READER);
    }
}
