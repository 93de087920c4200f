package org.jallelix.lisp;

// ============================================================================

// (system::set-source-transform 'abcl-class-file-class <source transform>)
public final class jvm_17 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol ABCL_CLASS_FILE_CLASS_SYMBOL;
  static final LispObject SOURCE_TRANSFORM_FUNCTION;
  static {
    ABCL_CLASS_FILE_CLASS_SYMBOL = Lisp.internInPackage("ABCL-CLASS-FILE-CLASS", "JVM");
    // Transform instance created once at class initialisation and shared.
    SOURCE_TRANSFORM_FUNCTION = new jvm_18();
  }

  /**
   * Registers a source transform for ABCL-CLASS-FILE-CLASS with the jvm_18 function.
   */
  @Override
  public final LispObject execute()
  {
    // Make call.
    LispThread _thread_ = LispThread.currentThread();
    // Reference to static final variable.
    final Symbol SET_SOURCE_TRANSFORM_SYMBOL = jvm_17.SET_SOURCE_TRANSFORM_SYMBOL;
    // Reference to static final variable.
    final Symbol ABCL_CLASS_FILE_CLASS_SYMBOL = jvm_17.ABCL_CLASS_FILE_CLASS_SYMBOL;
    // Reference to static final variable.
    final LispObject SOURCE_TRANSFORM_FUNCTION = jvm_17.SOURCE_TRANSFORM_FUNCTION;
    return _thread_.execute(
      SET_SOURCE_TRANSFORM_SYMBOL, // set-source-transform
      ABCL_CLASS_FILE_CLASS_SYMBOL, // abcl-class-file-class
      SOURCE_TRANSFORM_FUNCTION); // Anonymous function.
  }

  /**
   * Unnamed top-level form with no lambda list, run once.
   */
  public jvm_17()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
