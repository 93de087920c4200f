/*
 * Registers a jvm_318 instance as the source transform for the setf function name (SETF
 * LOCAL-FUNCTION-INLINE-EXPANSION), using SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class jvm_317 extends CompiledPrimitive
{
  final static Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  /**
   * A list read from text, since setf function names are lists rather than symbols.
   */
  final static LispObject SETF_LOCAL_FUNCTION_INLINE_EXPANSION = Lisp.readObjectFromString("(SETF LOCAL-FUNCTION-INLINE-EXPANSION)");
  final static LispObject SETF_LOCAL_FUNCTION_INLINE_EXPANSION_TRANSFORM = new jvm_318();
  
  @Override
  public final LispObject execute() {
    LispThread _thread = LispThread.currentThread();
    return _thread.execute(SET_SOURCE_TRANSFORM, SETF_LOCAL_FUNCTION_INLINE_EXPANSION, SETF_LOCAL_FUNCTION_INLINE_EXPANSION_TRANSFORM);
  }
  
  public jvm_317() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
