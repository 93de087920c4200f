/*
 * Registers a jvm_33 instance as the source transform for the symbol in ABCL_CLASS_FILE_FIELDS,
 * using SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

public final class jvm_32 extends CompiledPrimitive {
  final static Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  
  final static Symbol ABCL_CLASS_FILE_FIELDS = Lisp.internInPackage("ABCL-CLASS-FILE-FIELDS", "JVM");
  
  /**
   * Built once at class initialization and reused by every execute.
   */
  final static LispObject ABCL_CLASS_FILE_FIELDS_TRANSFORM = new jvm_33();
  
  @Override
  public final LispObject execute() {
    LispThread _thread = LispThread.currentThread();
    return _thread.execute(SET_SOURCE_TRANSFORM, ABCL_CLASS_FILE_FIELDS, ABCL_CLASS_FILE_FIELDS_TRANSFORM);
  }
  
  public jvm_32() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
