/*
 * Installs jvm_427 as the source transform for JVM::CATCH-COMPILAND through
 * SYSTEM::SET-SOURCE-TRANSFORM; the transform instance is built once, when this class initializes.
 */
package org.jallelix.lisp;

// ### catch-compiland-transform-installer 
public final class jvm_426 extends CompiledPrimitive
{
  static final Symbol CATCH_COMPILAND_SYMBOL = Lisp.internInPackage("CATCH-COMPILAND", "JVM");

  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SOURCE_TRANSFORM = new jvm_427();

  @Override
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM_SYMBOL, CATCH_COMPILAND_SYMBOL, SOURCE_TRANSFORM);
  }

  public jvm_426()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
