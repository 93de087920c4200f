/*
 * execute takes no arguments and hands the list name (SETF BINDING-NODE-CHILDREN) and one shared
 * jvm_533 instance to SET-SOURCE-TRANSFORM, returning its result.
 */
package org.jallelix.lisp;

// Registers the source transform for (SETF BINDING-NODE-CHILDREN).
public final class jvm_532
  extends CompiledPrimitive
{

  static final Symbol SET_SOURCE_TRANSFORM
    = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject TRANSFORM;

  static final LispObject SETF_BINDING_NODE_CHILDREN
    = Lisp.readObjectFromString("(SETF BINDING-NODE-CHILDREN)");

  static {
    // Built once at class initialization, so the instance exists before execute can run.
    TRANSFORM = new jvm_533();
  }

  @Override
  public LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
					      SETF_BINDING_NODE_CHILDREN,
					      TRANSFORM);
  }

  public jvm_532()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
