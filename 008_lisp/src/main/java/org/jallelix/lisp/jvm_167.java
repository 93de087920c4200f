/*
 * Top-level form that, when execute runs, gets an accessor for slot 1 of VARIABLE-INFO from
 * SYSTEM::MAKE-STRUCTURE-READER. It makes that accessor the global function of
 * JVM::VARIABLE-INITFORM through SYSTEM::%SET-SYMBOL-FUNCTION. Slot 1 matches the position of
 * INITFORM in the slot list the VARIABLE-INFO constructor builds, so the two must change together.
 */
package org.jallelix.lisp;

// ============================================================================

// (system::%set-symbol-function 'variable-initform
// (system::make-structure-reader 1 'variable-info))
public final class jvm_167 extends CompiledPrimitive
{
  static final Symbol SET_SYMBOL_FUNCTION_SYMBOL =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol MAKE_STRUCTURE_READER_SYMBOL;
  static final Symbol VARIABLE_INITFORM_SYMBOL;
  static final LispInteger ONE;
  static final Symbol VARIABLE_INFO_SYMBOL;
  static {
    VARIABLE_INITFORM_SYMBOL = Lisp.internInPackage("VARIABLE-INITFORM", "JVM");
    MAKE_STRUCTURE_READER_SYMBOL = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    // Index 1 comes from the shared small-fixnum table; a different index would make the accessor
    // read another slot.
    ONE = Fixnum.constants[1];
    VARIABLE_INFO_SYMBOL = Lisp.internInPackage("VARIABLE-INFO", "JVM");
  }

  @Override
  public final LispObject execute()
  {
    // Make call.
    LispThread _thread_ = LispThread.currentThread();
    // Reference to static final variable.
    final Symbol SET_SYMBOL_FUNCTION_SYMBOL = jvm_167.SET_SYMBOL_FUNCTION_SYMBOL;
    // Reference to static final variable.
    final Symbol VARIABLE_INITFORM_SYMBOL = jvm_167.VARIABLE_INITFORM_SYMBOL;
    // Reference to static final variable.
    final Symbol MAKE_STRUCTURE_READER_SYMBOL = jvm_167.MAKE_STRUCTURE_READER_SYMBOL;
    // Reference to static final variable.
    final LispInteger ONE = jvm_167.ONE;
    LispObject reader = _thread_.execute(
        MAKE_STRUCTURE_READER_SYMBOL, // system::make-structure-reader
        ONE, // 1
        VARIABLE_INFO_SYMBOL); // variable-info
    // Drops any multiple values left from building the reader before the installing call runs.
    _thread_._values = null;
    return _thread_.execute(
      SET_SYMBOL_FUNCTION_SYMBOL, // %set-symbol-function
      VARIABLE_INITFORM_SYMBOL, // variable-initform
      reader);
  }

  public jvm_167()
  {
    // No function name or lambda list is recorded for this form.
    super(Lisp.NIL, Lisp.NIL);
  }
}
