/*
 * Registers a jvm_196 instance as the source transform for the setf name (SETF
 * VARIABLE-REPRESENTATION) by calling SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

/** ### set-source-transform
 * (SETF VARIABLE-REPRESENTATION) => jvm_196
 */
public final class jvm_195 extends CompiledPrimitive {
    @Override
    public final LispObject execute() {
	LispThread thread = LispThread.currentThread();
	return thread.execute(SET_SOURCE_TRANSFORM, SETF_VARIABLE_REPRESENTATION, TRANSFORM);
    }
    
    public jvm_195() {
	super(Lisp.NIL, Lisp.NIL);
    }
    
    /**
     * Setf function name read from text as a list, so the field is typed LispObject rather than
     * Symbol.
     */
    final static LispObject SETF_VARIABLE_REPRESENTATION = Lisp.readObjectFromString("(SETF VARIABLE-REPRESENTATION)");
    /**
     * Transform object built once when this class loads and passed on every registration.
     */
    final static LispObject TRANSFORM = new jvm_196();
    final static Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
}
