/*
 * Registers a ConstantDoubleLongValueTransform as the source transform for
 * JVM::CONSTANT-DOUBLE/LONG-VALUE by calling SYSTEM::SET-SOURCE-TRANSFORM. It returns that call's
 * result.
 */
package org.jallelix.lisp;

// Installs the source transform for constant-double/long-value.
public final class ConstantDoubleLongValueSourceTransformInstaller extends CompiledPrimitive
{
  static final Symbol CONSTANT_DOUBLE_LONG_VALUE =
    Lisp.internInPackage("CONSTANT-DOUBLE/LONG-VALUE", "JVM");
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final Symbol function = SET_SOURCE_TRANSFORM_SYMBOL;
    final Symbol arg1 = CONSTANT_DOUBLE_LONG_VALUE;
    final LispObject arg2 = TRANSFORM_FUNCTION;
    return thread.execute(function,arg1,arg2);
  }

  /**
   * This field is initialised with the class, before execute can run, so repeated installs pass
   * this same transform object.
   */
  static final LispObject TRANSFORM_FUNCTION = new ConstantDoubleLongValueTransform();
  public ConstantDoubleLongValueSourceTransformInstaller()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
