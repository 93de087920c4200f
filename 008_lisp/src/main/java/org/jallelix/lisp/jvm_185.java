/*
 * Registers a jvm_186 instance as the source transform for the setf name (SETF VARIABLE-IGNORE-P)
 * by calling SET-SOURCE-TRANSFORM with that name and the instance.
 */
package org.jallelix.lisp;

// ### set-source-transform
// (SETF VARIABLE-IGNORE-P) => jvm_186
public final class jvm_185 extends CompiledPrimitive
{
  @Override
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, SETF_VARIABLE_IGNORE_P, TRANSFORM);
  }

  public jvm_185() {
    super(Lisp.NIL, Lisp.NIL);
  }

  final static LispObject SETF_VARIABLE_IGNORE_P
    = Lisp.readObjectFromString("(SETF VARIABLE-IGNORE-P)");
  /**
   * A single transform object, created when this class loads and passed on every call to execute.
   */
  final static LispObject TRANSFORM = new jvm_186();

  final static Symbol SET_SOURCE_TRANSFORM
    = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
}
