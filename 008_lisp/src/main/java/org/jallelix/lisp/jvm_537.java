/*
 * execute takes no arguments and hands the list name (SETF BINDING-NODE-COMPILAND) and one shared
 * jvm_538 instance to SET-SOURCE-TRANSFORM, returning its result.
 */
package org.jallelix.lisp;

// Registers the source transform for (SETF BINDING-NODE-COMPILAND).
public final class jvm_537
  extends CompiledPrimitive
{

  static final Symbol SET_SOURCE_TRANSFORM
    = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject TRANSFORM;

  static final LispObject SETF_BINDING_NODE_COMPILAND
    = Lisp.readObjectFromString("(SETF BINDING-NODE-COMPILAND)");

  static {
    // Built once at class initialization, so the instance exists before execute can run.
    TRANSFORM = new jvm_538();
  }

  @Override
  public LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
					      SETF_BINDING_NODE_COMPILAND,
					      TRANSFORM);
  }

  public jvm_537()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
