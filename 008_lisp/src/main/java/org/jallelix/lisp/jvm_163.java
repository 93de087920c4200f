package org.jallelix.lisp;

// ============================================================================

// (funcall #'system::set-source-transform 'variable-name #'(lambda (form)
// (if (= (length (cdr form)) 1) `(structure-ref (the variable-info ,(cadr
// form)) 0) form)))
public final class jvm_163 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol VARIABLE_NAME_SYMBOL;
  static final LispObject SOURCE_TRANSFORM_FUNCTION;
  static {
    VARIABLE_NAME_SYMBOL = Lisp.internInPackage("VARIABLE-NAME", "JVM");
    // One shared transform instance, created at class initialisation.
    SOURCE_TRANSFORM_FUNCTION = new jvm_164();
  }

  /**
   * Registers the slot 0 source transform for VARIABLE-NAME; the reader installed by the previous
   * form stays in place for calls that are not transformed.
   */
  @Override
  public final LispObject execute()
  {
    // Make call.
    LispThread _thread_ = LispThread.currentThread();
    // Reference to static final variable.
    final Symbol SET_SOURCE_TRANSFORM_SYMBOL = jvm_163.SET_SOURCE_TRANSFORM_SYMBOL;
    // Reference to static final variable.
    final Symbol VARIABLE_NAME_SYMBOL = jvm_163.VARIABLE_NAME_SYMBOL;
    // Reference to static final variable.
    final LispObject SOURCE_TRANSFORM_FUNCTION = jvm_163.SOURCE_TRANSFORM_FUNCTION;
    return _thread_.execute(
      SET_SOURCE_TRANSFORM_SYMBOL, // set-source-transform
      VARIABLE_NAME_SYMBOL, // variable-name
      SOURCE_TRANSFORM_FUNCTION); // Anonymous function.
  }

  /**
   * Unnamed top-level form, run once.
   */
  public jvm_163()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
