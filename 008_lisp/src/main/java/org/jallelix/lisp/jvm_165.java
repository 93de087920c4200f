package org.jallelix.lisp;

// ============================================================================

// (funcall #'system::set-source-transform '(setf variable-name) #'(lambda (form)
// (if (= (length (cdr form)) 2) `(structure-set (the variable-info ,(cadr
// (cdr form))) 0 ,(cadr form)) form)))
public final class jvm_165 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SOURCE_TRANSFORM_FUNCTION;
  static final LispObject SETF_VARIABLE_NAME;
  static {
    SETF_VARIABLE_NAME = Lisp.readObjectFromString("(SETF VARIABLE-NAME)");
    // Shared transform created once at class initialisation.
    SOURCE_TRANSFORM_FUNCTION = new jvm_166();
  }

  /**
   * Registers the transform for (setf variable-name), keyed by the list form of the name.
   */
  @Override
  public final LispObject execute()
  {
    // Make call.
    LispThread _thread_ = LispThread.currentThread();
    // Reference to static final variable.
    final Symbol SET_SOURCE_TRANSFORM_SYMBOL = jvm_165.SET_SOURCE_TRANSFORM_SYMBOL;
    // Reference to static final variable.
    final LispObject SETF_VARIABLE_NAME = jvm_165.SETF_VARIABLE_NAME;
    // Reference to static final variable.
    final LispObject SOURCE_TRANSFORM_FUNCTION = jvm_165.SOURCE_TRANSFORM_FUNCTION;
    return _thread_.execute(
      SET_SOURCE_TRANSFORM_SYMBOL, // set-source-transform
      SETF_VARIABLE_NAME, // (setf variable-name)
      SOURCE_TRANSFORM_FUNCTION); // Anonymous function.
  }

  /**
   * Unnamed top-level form, run once.
   */
  public jvm_165()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
