/*
 * Registers a jvm_189 instance as the source transform for VARIABLE-IGNORABLE-P through
 * SET-SOURCE-TRANSFORM, and returns the result of that call.
 */
package org.jallelix.lisp;

// ### set-source-transform
// VARIABLE-IGNORABLE-P => jvm_189
public final class jvm_188 extends CompiledPrimitive
{
  @Override
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, VARIABLE_IGNORABLE_P, TRANSFORM);
  }

  public jvm_188() {
    super(Lisp.NIL, Lisp.NIL);
  }

  /**
   * Transform object created once when this class loads, so every call to execute registers this
   * same instance.
   */
  final static LispObject TRANSFORM = new jvm_189();

  final static Symbol SET_SOURCE_TRANSFORM
    = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  final static Symbol VARIABLE_IGNORABLE_P
    = Lisp.internInPackage("VARIABLE-IGNORABLE-P", "JVM");
}
