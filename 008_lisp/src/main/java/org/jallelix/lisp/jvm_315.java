/*
 * Registers a jvm_316 instance, built once at class initialization, as the source transform for
 * LOCAL-FUNCTION-INLINE-EXPANSION through SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

public final class jvm_315 extends CompiledPrimitive
{
  final static Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  final static Symbol LOCAL_FUNCTION_INLINE_EXPANSION = Lisp.internInPackage("LOCAL-FUNCTION-INLINE-EXPANSION", "JVM");
  final static LispObject LOCAL_FUNCTION_INLINE_EXPANSION_TRANSFORM = new jvm_316();
  
  @Override
  public final LispObject execute() {
    LispThread _thread = LispThread.currentThread();
    return _thread.execute(SET_SOURCE_TRANSFORM, LOCAL_FUNCTION_INLINE_EXPANSION, LOCAL_FUNCTION_INLINE_EXPANSION_TRANSFORM);
  }
  
  public jvm_315() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
