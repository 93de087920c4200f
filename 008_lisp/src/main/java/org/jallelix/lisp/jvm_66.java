/*
 * Defines ABCL-CLASS-FILE-OBJECTS as a reader function. execute obtains a reader of slot 12 of
 * ABCL-CLASS-FILE from MAKE-STRUCTURE-READER and installs it as the symbol's function, returning
 * the result of %SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

// Installs the ABCL-CLASS-FILE-OBJECTS slot reader
public final class jvm_66 extends CompiledPrimitive {
  private static final Symbol CLASS_TYPE = Lisp.internInPackage(
    "ABCL-CLASS-FILE", "JVM"
  );
  private static final Symbol ABCL_CLASS_FILE_OBJECTS = Lisp.internInPackage(
    "ABCL-CLASS-FILE-OBJECTS", "JVM"
  );
  private static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage(
    "%SET-SYMBOL-FUNCTION", "SYSTEM"
  );
  /**
   * Zero-based slot read, one past slot 11, which the (setf abcl-class-file-constructor) transform
   * writes.
   */
  private static final LispInteger SLOT_INDEX = Fixnum.constants[12];
  private static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage(
    "MAKE-STRUCTURE-READER", "SYSTEM"
  );
    
  public jvm_66() {
    super(Lisp.NIL, Lisp.NIL);
  }
    
  public final LispObject execute() {
    final LispThread thread = LispThread.currentThread();
    final LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, CLASS_TYPE);
    // Clears the values from building the reader before the install call.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, ABCL_CLASS_FILE_OBJECTS, reader);
  }
}
