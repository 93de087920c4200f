/*
 * execute takes no arguments and hands the list name (SETF BINDING-NODE-ENVIRONMENT-REGISTER) and
 * one shared jvm_543 instance to SET-SOURCE-TRANSFORM, returning its result.
 */
package org.jallelix.lisp;

// Registers the source transform for (SETF BINDING-NODE-ENVIRONMENT-REGISTER).
public final class jvm_542
  extends CompiledPrimitive
{

  static final Symbol SET_SOURCE_TRANSFORM
    = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject TRANSFORM;

  static final LispObject SETF_BINDING_NODE_ENVIRONMENT_REGISTER
    = Lisp.readObjectFromString("(SETF BINDING-NODE-ENVIRONMENT-REGISTER)");

  static {
    // Built once at class initialization, so every execute call registers the same object.
    TRANSFORM = new jvm_543();
  }

  @Override
  public LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
					      SETF_BINDING_NODE_ENVIRONMENT_REGISTER,
					      TRANSFORM);
  }

  public jvm_542()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
