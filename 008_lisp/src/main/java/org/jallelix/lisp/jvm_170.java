package org.jallelix.lisp;

// ============================================================================

// (funcall #'system::set-source-transform '(setf variable-initform) #'(lambda
// (form) (if (= (length (cdr form)) 2) `(structure-set (the variable-info
// ,(cadr (cdr form))) 1 ,(cadr form)) form)))
public final class jvm_170 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SOURCE_TRANSFORM_FUNCTION;
  static final LispObject SETF_VARIABLE_INITFORM;
  static {
    SETF_VARIABLE_INITFORM = Lisp.readObjectFromString("(SETF VARIABLE-INITFORM)");
    // Shared transform created once at class initialisation.
    SOURCE_TRANSFORM_FUNCTION = new jvm_171();
  }

  /**
   * Registers the transform for (setf variable-initform), keyed by the list form of the name.
   */
  @Override
  public final LispObject execute()
  {
    // Make call.
    LispThread _thread_ = LispThread.currentThread();
    // Reference to static final variable.
    final Symbol SET_SOURCE_TRANSFORM_SYMBOL = jvm_170.SET_SOURCE_TRANSFORM_SYMBOL;
    // Reference to static final variable.
    final LispObject SETF_VARIABLE_INITFORM = jvm_170.SETF_VARIABLE_INITFORM;
    // Reference to static final variable.
    final LispObject SOURCE_TRANSFORM_FUNCTION = jvm_170.SOURCE_TRANSFORM_FUNCTION;
    return _thread_.execute(
      SET_SOURCE_TRANSFORM_SYMBOL, // set-source-transform
      SETF_VARIABLE_INITFORM, // (setf variable-initform)
      SOURCE_TRANSFORM_FUNCTION); // Anonymous function.
  }

  /**
   * Unnamed top-level form, run once.
   */
  public jvm_170()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
