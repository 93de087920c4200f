/*
 * Installs a reader for slot 1 of constant-class structures as the global function
 * constant-class-index. make-structure-reader builds the reader first, then %set-symbol-function
 * binds it, and its result is returned.
 */
package org.jallelix.lisp;

public final class jvm_class_file_75 extends CompiledPrimitive {

	static final Symbol CONSTANT_CLASS = Lisp.internInPackage("CONSTANT-CLASS", "JVM");
	static final LispInteger SLOT_INDEX = Fixnum.constants[1];
	static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
	static final Symbol CONSTANT_CLASS_INDEX = Lisp.internInPackage("CONSTANT-CLASS-INDEX", "JVM");
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");



    // ### execute
    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, CONSTANT_CLASS);
        // Clears the thread's _values left by the reader call before the binding call runs.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, 
            CONSTANT_CLASS_INDEX, 
            reader);
    }


    public jvm_class_file_75() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
