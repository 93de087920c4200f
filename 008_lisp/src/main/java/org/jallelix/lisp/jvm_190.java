/*
 * Registers a jvm_191 instance as the source transform for the setf name (SETF
 * VARIABLE-IGNORABLE-P), and returns what SET-SOURCE-TRANSFORM returns.
 */
package org.jallelix.lisp;

// ### set-source-transform
// (SETF VARIABLE-IGNORABLE-P) => jvm_191
public final class jvm_190 extends CompiledPrimitive
{
  @Override
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, SETF_VARIABLE_IGNORABLE_P, TRANSFORM);
  }

  public jvm_190() {
    super(Lisp.NIL, Lisp.NIL);
  }

  /**
   * Setf function name read from text; it is a list, not a symbol, which is why the field type is
   * LispObject.
   */
  final static LispObject SETF_VARIABLE_IGNORABLE_P
    = Lisp.readObjectFromString("(SETF VARIABLE-IGNORABLE-P)");
  /**
   * The single transform instance, created during class initialization.
   */
  final static LispObject TRANSFORM = new jvm_191();

  final static Symbol SET_SOURCE_TRANSFORM
    = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
}
