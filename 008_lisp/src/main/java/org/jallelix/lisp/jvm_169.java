package org.jallelix.lisp;

// ============================================================================

// (lambda (form) (if (= (length (cdr form)) 1) `(structure-ref (the
// variable-info ,(cadr form)) 1) form))
// Anonymous function.
public final class jvm_169 extends CompiledPrimitive
{
  static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;
  static final Symbol LIST_SYMBOL = Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR_SYMBOL =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
  static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
  static final Symbol NAME_KEYWORD = Keyword.NAME;
  static final Symbol VARIABLE_INITFORM_SYMBOL;
  static final Symbol ARGUMENT_KEYWORD;
  static final Symbol LAMBDA_LIST_KEYWORD;
  static final LispObject INSTANCE_LAMBDA_LIST;
  static final Symbol MINIMUM_KEYWORD;
  static final LispInteger ONE;
  static final Symbol MAXIMUM_KEYWORD;
  static final Symbol STRUCTURE_REF_SYMBOL;
  static final Symbol THE_SYMBOL;
  static final Symbol VARIABLE_INFO_SYMBOL;
  static {
    VARIABLE_INITFORM_SYMBOL = Lisp.internInPackage("VARIABLE-INITFORM", "JVM");
    ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
    LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
    INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
    MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
    ONE = Fixnum.constants[1];
    MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
    STRUCTURE_REF_SYMBOL = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    THE_SYMBOL = Symbol.THE;
    VARIABLE_INFO_SYMBOL = Lisp.internInPackage("VARIABLE-INFO", "JVM");
  }

  /**
   * Rewrites (variable-initform x) into (structure-ref (the variable-info x) 1); other argument
   * counts pass through unchanged.
   */
  @Override
  public final LispObject execute(LispObject arg)
  {
    // Make call.
    LispThread _thread_ = LispThread.currentThread();
    // Reference to static final variable.
    final Symbol LENGTH_SYMBOL = jvm_169.LENGTH_SYMBOL;
    // LENGTH errors on a dotted argument list before the count is compared.
    if (
    // Test.
    (((Fixnum)_thread_.execute(
      LENGTH_SYMBOL, // length
      arg.cdr())).value != 1))
    {
      // Reference to static final variable.
      final Symbol LIST_SYMBOL = jvm_169.LIST_SYMBOL;
      // Reference to static final variable.
      final Symbol ARG_COUNT_ERROR_SYMBOL = jvm_169.ARG_COUNT_ERROR_SYMBOL;
      // Reference to static final variable.
      final Symbol KIND_KEYWORD = jvm_169.KIND_KEYWORD;
      // Reference to static final variable.
      final Symbol DEFMACRO_SYMBOL = jvm_169.DEFMACRO_SYMBOL;
      // Reference to static final variable.
      final Symbol NAME_KEYWORD = jvm_169.NAME_KEYWORD;
      // Reference to static final variable.
      final Symbol VARIABLE_INITFORM_SYMBOL = jvm_169.VARIABLE_INITFORM_SYMBOL;
      // Reference to static final variable.
      final Symbol ARGUMENT_KEYWORD = jvm_169.ARGUMENT_KEYWORD;
      // Reference to static final variable.
      final Symbol LAMBDA_LIST_KEYWORD = jvm_169.LAMBDA_LIST_KEYWORD;
      // Reference to static final variable.
      final LispObject INSTANCE_LAMBDA_LIST = jvm_169.INSTANCE_LAMBDA_LIST;
      // Reference to static final variable.
      final Symbol MINIMUM_KEYWORD = jvm_169.MINIMUM_KEYWORD;
      // Reference to static final variable.
      final LispInteger ONE = jvm_169.ONE;
      // Reference to static final variable.
      final Symbol MAXIMUM_KEYWORD = jvm_169.MAXIMUM_KEYWORD;
      // Make call.
      _thread_.execute(
        LIST_SYMBOL, // list
        new LispObject[]{
        ARG_COUNT_ERROR_SYMBOL, // arg-count-error
        KIND_KEYWORD, // :kind
        DEFMACRO_SYMBOL, // defmacro
        NAME_KEYWORD, // :name
        VARIABLE_INITFORM_SYMBOL, // variable-initform
        ARGUMENT_KEYWORD, // :argument
        arg.cdr(), // #1=(cdr arg)
        LAMBDA_LIST_KEYWORD, // :lambda-list
        INSTANCE_LAMBDA_LIST, // instance-lambda-list
        MINIMUM_KEYWORD, // :minimum
        ONE, // 1
        MAXIMUM_KEYWORD, // :maximum
        ONE}); // 1
      // Drops multiple values left from the LIST call.
      _thread_._values = null;
      return arg;
    }
    else
    { 
      // Reference to static final variable.
      final Symbol STRUCTURE_REF_SYMBOL = jvm_169.STRUCTURE_REF_SYMBOL;
      // Reference to static final variable.
      final Symbol THE_SYMBOL = jvm_169.THE_SYMBOL;
      // Reference to static final variable.
      final Symbol VARIABLE_INFO_SYMBOL = jvm_169.VARIABLE_INFO_SYMBOL;
      // Reference to static final variable.
      final LispInteger ONE = jvm_169.ONE;
      // Index 1 must track INITFORM's position in the constructor's keyword order.
      return
        new Cons(
          STRUCTURE_REF_SYMBOL, // structure-ref
          new Cons(
            new Cons(
              THE_SYMBOL, // the
              new Cons(
                VARIABLE_INFO_SYMBOL, // variable-info
                new Cons(
                  arg.cadr(), // #0=(cadr arg)
                  Lisp.NIL))),
            new Cons(
              ONE, // 1
              Lisp.NIL))); // (structure-ref (the variable-info #0#) 1)
    }
  }

  /**
   * Lambda list written as a read label reference.
   */
  public jvm_169()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#117?)"));
  }
}
