/*
 * execute takes no arguments and passes the symbol BINDING-NODE-ENVIRONMENT-REGISTER with one
 * shared jvm_541 instance to SET-SOURCE-TRANSFORM, returning its result.
 */
package org.jallelix.lisp;

// Registers the source transform for BINDING-NODE-ENVIRONMENT-REGISTER.
public final class jvm_540
  extends CompiledPrimitive
{

  static final Symbol SET_SOURCE_TRANSFORM
    = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol BINDING_NODE_ENVIRONMENT_REGISTER
    = Lisp.internInPackage("BINDING-NODE-ENVIRONMENT-REGISTER", "JVM");

  static final LispObject TRANSFORM;

  static {
    // Created once at class initialization and reused by every execute call.
    TRANSFORM = new jvm_541();
  }

  @Override
  public LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
					      BINDING_NODE_ENVIRONMENT_REGISTER,
					      TRANSFORM);
  }

  public jvm_540()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
