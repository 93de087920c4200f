/*
 * Installs a reader for slot 0 of enum-value-annotation-element as the global function
 * enum-value-annotation-element-name. Slot 0 is the name slot filled first by the constructor
 * jvm_class_file_751. The result of %set-symbol-function is returned.
 */
package org.jallelix.lisp;

public final class jvm_class_file_755 extends CompiledPrimitive {

	static final Symbol ENUM_VALUE_ANNOTATION_ELEMENT = Lisp.internInPackage("ENUM-VALUE-ANNOTATION-ELEMENT", "JVM");
	static final LispInteger SLOT_INDEX = Fixnum.constants[0];
	static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
	static final Symbol ENUM_VALUE_ANNOTATION_ELEMENT_NAME = Lisp.internInPackage("ENUM-VALUE-ANNOTATION-ELEMENT-NAME", "JVM");
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");



    // ### execute
    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, ENUM_VALUE_ANNOTATION_ELEMENT);
        // Clears the _values left by make-structure-reader before %set-symbol-function is called.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, ENUM_VALUE_ANNOTATION_ELEMENT_NAME, 
            reader);
    }


    public jvm_class_file_755() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
