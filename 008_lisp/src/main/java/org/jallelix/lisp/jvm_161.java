/*
 * Type predicate named JVM::VARIABLE-P: execute returns the result of typep on its single argument
 * against VARIABLE-INFO.
 */
package org.jallelix.lisp;

// ============================================================================

// VARIABLE-P
public final class jvm_161 extends CompiledPrimitive
{
  static final Symbol VARIABLE_INFO_SYMBOL =
    Lisp.internInPackage("VARIABLE-INFO", "JVM");

  @Override
  public final LispObject execute(LispObject arg)
  {
    // Reference to static final variable.
    final Symbol VARIABLE_INFO_SYMBOL = jvm_161.VARIABLE_INFO_SYMBOL;
    // Make call.
    return arg.typep(VARIABLE_INFO_SYMBOL);
  }

  public jvm_161()
  {
    // Registers the function name and the lambda list (SYSTEM::OBJECT).
    super(Lisp.internInPackage("VARIABLE-P", "JVM"), Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
  }
}
