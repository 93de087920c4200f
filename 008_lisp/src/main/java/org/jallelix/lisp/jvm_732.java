/*
 * Registers the jvm_733 instance as the source transform for LOCALLY-COMPILAND, so calls the
 * compiler sees expand to a direct slot read.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_732 extends CompiledPrimitive {
    final static Symbol SET_SOURCE_TRANSFORM = 
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    final static Symbol LOCALLY_COMPILAND = 
    internInPackage("LOCALLY-COMPILAND", "JVM");
    /**
     * Created once when the class loads and passed on every registration.
     */
    final static LispObject READER =
    new jvm_733();
    public jvm_732()
    {
        super(NIL, NIL);
    }
    public final LispObject execute()
    {
        
final LispThread thread = LispThread.currentThread();
return thread.execute(SET_SOURCE_TRANSFORM,LOCALLY_COMPILAND,READER);
    }
}
