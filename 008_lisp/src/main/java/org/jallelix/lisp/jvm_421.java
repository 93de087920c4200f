/*
 * Registers jvm_422 as the source transform for JVM::CATCH-CHILDREN through
 * SYSTEM::SET-SOURCE-TRANSFORM, so calls to that reader are rewritten into a direct slot read, and
 * returns the registration result.
 */
package org.jallelix.lisp;

// ### catch-children-transform-installer 
public final class jvm_421 extends CompiledPrimitive
{
  static final Symbol CATCH_CHILDREN_SYMBOL = Lisp.internInPackage("CATCH-CHILDREN", "JVM");

  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SOURCE_TRANSFORM = new jvm_422();

  @Override
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM_SYMBOL, CATCH_CHILDREN_SYMBOL, SOURCE_TRANSFORM);
  }

  public jvm_421()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
