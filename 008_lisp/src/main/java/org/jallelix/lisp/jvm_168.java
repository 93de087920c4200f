package org.jallelix.lisp;

// ============================================================================

// (funcall #'system::set-source-transform 'variable-initform #'(lambda (form)
// (if (= (length (cdr form)) 1) `(structure-ref (the variable-info ,(cadr
// form)) 1) form)))
public final class jvm_168 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol VARIABLE_INITFORM_SYMBOL;
  static final LispObject SOURCE_TRANSFORM_FUNCTION;
  static {
    VARIABLE_INITFORM_SYMBOL = Lisp.internInPackage("VARIABLE-INITFORM", "JVM");
    // Single shared transform instance made at class initialisation.
    SOURCE_TRANSFORM_FUNCTION = new jvm_169();
  }

  /**
   * Registers the slot 1 source transform for VARIABLE-INITFORM; untransformed calls still reach
   * the installed reader.
   */
  @Override
  public final LispObject execute()
  {
    // Make call.
    LispThread _thread_ = LispThread.currentThread();
    // Reference to static final variable.
    final Symbol SET_SOURCE_TRANSFORM_SYMBOL = jvm_168.SET_SOURCE_TRANSFORM_SYMBOL;
    // Reference to static final variable.
    final Symbol VARIABLE_INITFORM_SYMBOL = jvm_168.VARIABLE_INITFORM_SYMBOL;
    // Reference to static final variable.
    final LispObject SOURCE_TRANSFORM_FUNCTION = jvm_168.SOURCE_TRANSFORM_FUNCTION;
    return _thread_.execute(
      SET_SOURCE_TRANSFORM_SYMBOL, // set-source-transform
      VARIABLE_INITFORM_SYMBOL, // variable-initform
      SOURCE_TRANSFORM_FUNCTION); // Anonymous function.
  }

  /**
   * Unnamed top-level form, run once.
   */
  public jvm_168()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
