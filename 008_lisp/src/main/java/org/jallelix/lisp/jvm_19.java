/*
 * Registers the object made by jvm_20 as the source transform for the setf name (SETF
 * ABCL-CLASS-FILE-CLASS) by calling SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

// ### set-source-transform
// (SETF ABCL-CLASS-FILE-CLASS) => jvm_20
public final class jvm_19 extends CompiledPrimitive
{
  @Override
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, SETF_ABCL_CLASS_FILE_CLASS, TRANSFORM);
  }

  public jvm_19() {
    super(Lisp.NIL, Lisp.NIL);
  }

  /**
   * Setf function name, read from text as a two-element list.
   */
  final static LispObject SETF_ABCL_CLASS_FILE_CLASS = Lisp.readObjectFromString("(SETF ABCL-CLASS-FILE-CLASS)");
  /**
   * Transform object created once when this class loads and passed on every registration call.
   */
  final static LispObject TRANSFORM = new jvm_20();
  final static Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
}
