/*
 * Registers a jvm_313 instance via SET-SOURCE-TRANSFORM as the transform for the setf function
 * name (SETF LOCAL-FUNCTION-FIELD).
 */
package org.jallelix.lisp;

public final class jvm_312 extends CompiledPrimitive
{
  final static Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  /**
   * The key is a two-element list read from text rather than a symbol, because setf function names
   * are lists.
   */
  final static LispObject SETF_LOCAL_FUNCTION_FIELD = Lisp.readObjectFromString("(SETF LOCAL-FUNCTION-FIELD)");
  final static LispObject SETF_LOCAL_FUNCTION_FIELD_TRANSFORM = new jvm_313();
  
  @Override
  public final LispObject execute() {
    LispThread _thread = LispThread.currentThread();
    return _thread.execute(SET_SOURCE_TRANSFORM, SETF_LOCAL_FUNCTION_FIELD, SETF_LOCAL_FUNCTION_FIELD_TRANSFORM);
  }
  
  public jvm_312() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
