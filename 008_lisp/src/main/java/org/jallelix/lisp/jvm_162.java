/*
 * Top-level form run through execute with no arguments. It asks SYSTEM::MAKE-STRUCTURE-READER for
 * an accessor of slot 0 of VARIABLE-INFO, installs it as the global function of JVM::VARIABLE-NAME
 * through SYSTEM::%SET-SYMBOL-FUNCTION, and returns that call's result. Slot 0 is where the
 * VARIABLE-INFO constructor places NAME.
 */
package org.jallelix.lisp;

// ============================================================================

// (system::%set-symbol-function 'variable-name
// (system::make-structure-reader 0 'variable-info))
public final class jvm_162 extends CompiledPrimitive
{
  static final Symbol SET_SYMBOL_FUNCTION_SYMBOL =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol MAKE_STRUCTURE_READER_SYMBOL;
  static final Symbol VARIABLE_NAME_SYMBOL;
  static final LispInteger ZERO;
  static final Symbol VARIABLE_INFO_SYMBOL;
  static {
    VARIABLE_NAME_SYMBOL = Lisp.internInPackage("VARIABLE-NAME", "JVM");
    MAKE_STRUCTURE_READER_SYMBOL = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    // Taken from the shared table of small fixnums rather than allocated.
    ZERO = Fixnum.constants[0];
    VARIABLE_INFO_SYMBOL = Lisp.internInPackage("VARIABLE-INFO", "JVM");
  }

  @Override
  public final LispObject execute()
  {
    // Make call.
    LispThread _thread_ = LispThread.currentThread();
    // Reference to static final variable.
    final Symbol SET_SYMBOL_FUNCTION_SYMBOL = jvm_162.SET_SYMBOL_FUNCTION_SYMBOL;
    // Reference to static final variable.
    final Symbol VARIABLE_NAME_SYMBOL = jvm_162.VARIABLE_NAME_SYMBOL;
    // Reference to static final variable.
    final Symbol MAKE_STRUCTURE_READER_SYMBOL = jvm_162.MAKE_STRUCTURE_READER_SYMBOL;
    // Reference to static final variable.
    final LispInteger ZERO = jvm_162.ZERO;
    LispObject reader = _thread_.execute(
        MAKE_STRUCTURE_READER_SYMBOL, // system::make-structure-reader
        ZERO, // 0
        VARIABLE_INFO_SYMBOL); // variable-info
    // Clears the thread's multiple-value state left by the first call before the second call runs.
    _thread_._values = null;
    return _thread_.execute(
      SET_SYMBOL_FUNCTION_SYMBOL, // %set-symbol-function
      VARIABLE_NAME_SYMBOL, // variable-name
      reader);
  }

  public jvm_162()
  {
    // NIL for both the name and the lambda list, since this is an anonymous top-level form.
    super(Lisp.NIL, Lisp.NIL);
  }
}
