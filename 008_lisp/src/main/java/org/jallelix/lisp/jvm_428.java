/*
 * Registers jvm_429 as the source transform for the name (SETF CATCH-COMPILAND) through
 * SYSTEM::SET-SOURCE-TRANSFORM and returns the result of that call.
 */
package org.jallelix.lisp;

// ### catch-compiland-setter-installer 
public final class jvm_428 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SETF_CATCH_COMPILAND_NAME = Lisp.readObjectFromString("(SETF CATCH-COMPILAND)");

  /**
   * Created once, when the class initializes.
   */
  static final LispObject SOURCE_TRANSFORM = new jvm_429();

  @Override
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM_SYMBOL, SETF_CATCH_COMPILAND_NAME, SOURCE_TRANSFORM);
  }

  public jvm_428()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
