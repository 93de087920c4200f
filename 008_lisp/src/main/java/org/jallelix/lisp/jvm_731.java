/*
 * Defines LOCALLY-COMPILAND as a function: a structure reader for slot 2 of LOCALLY-NODE,
 * installed with %SET-SYMBOL-FUNCTION. The reader is built first because it is the value that gets
 * installed.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_731 extends CompiledPrimitive {
    final static Symbol SET_SYMBOL_FUNCTION = 
    internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    final static Symbol LOCALLY_COMPILAND = 
    internInPackage("LOCALLY-COMPILAND", "JVM");
    final static Symbol MAKE_STRUCTURE_READER = 
    internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    final static LispInteger TWO = Fixnum.constants[2];
    final static Symbol LOCALLY_NODE = 
    internInPackage("LOCALLY-NODE", "JVM");
    public jvm_731()
    {
        super(NIL, NIL);
    }
    public final LispObject execute()
    {
        
final LispThread thread = LispThread.currentThread();
final Symbol value1=SET_SYMBOL_FUNCTION;
final Symbol value2=LOCALLY_COMPILAND;
            // Slot 2 is the same index that jvm_733's source transform uses for LOCALLY-COMPILAND.
            final LispObject value3= thread.execute(MAKE_STRUCTURE_READER,TWO,LOCALLY_NODE);
// Clears multiple values from building the reader before the install call runs.
thread._values = null;
return thread.execute(value1,value2,value3);
    }
}
