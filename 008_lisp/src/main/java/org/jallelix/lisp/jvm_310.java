/*
 * Registers a jvm_311 instance as the source transform for LOCAL-FUNCTION-FIELD through
 * SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

public final class jvm_310 extends CompiledPrimitive
{
  final static Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  final static Symbol LOCAL_FUNCTION_FIELD = Lisp.internInPackage("LOCAL-FUNCTION-FIELD", "JVM");
  /**
   * Created once at class initialization, so each execute registers the same transform object.
   */
  final static LispObject LOCAL_FUNCTION_FIELD_TRANSFORM = new jvm_311();
  
  @Override
  public final LispObject execute() {
    LispThread _thread = LispThread.currentThread();
    return _thread.execute(SET_SOURCE_TRANSFORM, LOCAL_FUNCTION_FIELD, LOCAL_FUNCTION_FIELD_TRANSFORM);
  }
  
  public jvm_310() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
