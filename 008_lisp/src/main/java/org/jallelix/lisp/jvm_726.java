/*
 * Defines LOCALLY-CHILDREN as a function by building a structure reader for slot 1 of
 * LOCALLY-NODE. The reader is installed with %SET-SYMBOL-FUNCTION. The reader must be built before
 * the install call, since it is that call's third argument.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_726 extends CompiledPrimitive {
    final static Symbol SET_SYMBOL_FUNCTION = 
    internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    final static Symbol LOCALLY_CHILDREN = 
    internInPackage("LOCALLY-CHILDREN", "JVM");
    final static Symbol MAKE_STRUCTURE_READER = 
    internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    final static LispInteger ONE = Fixnum.constants[1];
    final static Symbol LOCALLY_NODE = 
    internInPackage("LOCALLY-NODE", "JVM");
    public jvm_726()
    {
        super(NIL, NIL);
    }
    public final LispObject execute()
    {
        
final LispThread thread = LispThread.currentThread();
final Symbol value1=SET_SYMBOL_FUNCTION;
final Symbol value2=LOCALLY_CHILDREN;
            // Slot index 1 is the same index that the LOCALLY-CHILDREN source transform in jvm_728
            // places in its STRUCTURE-REF form.
            final LispObject value3= thread.execute(MAKE_STRUCTURE_READER,ONE,LOCALLY_NODE);
// Clears multiple values from the reader construction, so they do not carry over into the install
// call.
thread._values = null;
return thread.execute(value1,value2,value3);
    }
}
