/*
 * execute takes no arguments and passes the symbol BINDING-NODE-COMPILAND with one shared jvm_536
 * instance to SET-SOURCE-TRANSFORM, returning its result.
 */
package org.jallelix.lisp;

// Registers the source transform for BINDING-NODE-COMPILAND.
public final class jvm_535
  extends CompiledPrimitive
{

  static final Symbol BINDING_NODE_COMPILAND
    = Lisp.internInPackage("BINDING-NODE-COMPILAND", "JVM");

  static final Symbol SET_SOURCE_TRANSFORM
    = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject TRANSFORM;

  static {
    // Created once at class initialization and reused by every execute call.
    TRANSFORM = new jvm_536();
  }

  @Override
  public LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
					      BINDING_NODE_COMPILAND,
					      TRANSFORM);
  }

  public jvm_535()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
