/*
 * execute takes no arguments and hands the list name (SETF ABCL-CLASS-FILE-CLASS-NAME) and one
 * shared jvm_55 instance to SET-SOURCE-TRANSFORM, returning its result.
 */
package org.jallelix.lisp;

// Registers the source transform for (SETF ABCL-CLASS-FILE-CLASS-NAME).
public final class jvm_54
  extends CompiledPrimitive
{

  static final Symbol SET_SOURCE_TRANSFORM
    = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SETF_ABCL_CLASS_FILE_CLASS_NAME
    = Lisp.readObjectFromString("(SETF ABCL-CLASS-FILE-CLASS-NAME)");

  static final LispObject TRANSFORM;

  static {
    // Built once at class initialization, so every execute call registers the same object.
    TRANSFORM = new jvm_55();
  }

  @Override
  public LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
					      SETF_ABCL_CLASS_FILE_CLASS_NAME,
					      TRANSFORM);
  }

  public jvm_54()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
