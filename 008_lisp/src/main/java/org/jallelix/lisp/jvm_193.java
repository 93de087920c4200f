/*
 * Registers a jvm_194 instance as the source transform for VARIABLE-REPRESENTATION through
 * SET-SOURCE-TRANSFORM, and returns the result of that call.
 */
package org.jallelix.lisp;

// ### set-source-transform
// VARIABLE-REPRESENTATION => jvm_194
public final class jvm_193 extends CompiledPrimitive
{
  @Override
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, VARIABLE_REPRESENTATION, TRANSFORM);
  }

  public jvm_193() {
    super(Lisp.NIL, Lisp.NIL);
  }

  /**
   * Transform object created once when this class loads and reused on every registration call.
   */
  final static LispObject TRANSFORM = new jvm_194();
  final static Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  final static Symbol VARIABLE_REPRESENTATION = Lisp.internInPackage("VARIABLE-REPRESENTATION", "JVM");
}
