package org.jallelix.lisp;

// ============================================================================

// (lambda (form) (if (= (length (cdr form)) 2) `(structure-set (the
// variable-info ,(cadr (cdr form))) 1 ,(cadr form)) form))
// Anonymous function.
public final class jvm_171 extends CompiledPrimitive
{
  static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;
  static final Symbol LIST_SYMBOL = Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR_SYMBOL =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
  static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
  static final Symbol NAME_KEYWORD = Keyword.NAME;
  static final LispObject SETF_VARIABLE_INITFORM;
  static final Symbol ARGUMENT_KEYWORD;
  static final Symbol LAMBDA_LIST_KEYWORD;
  static final LispObject VALUE_INSTANCE_LAMBDA_LIST;
  static final Symbol MINIMUM_KEYWORD;
  static final LispInteger TWO;
  static final Symbol MAXIMUM_KEYWORD;
  static final Symbol STRUCTURE_SET_SYMBOL;
  static final Symbol THE_SYMBOL;
  static final Symbol VARIABLE_INFO_SYMBOL;
  static final LispInteger ONE;
  static {
    SETF_VARIABLE_INITFORM = Lisp.readObjectFromString("(SETF VARIABLE-INITFORM)");
    ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
    LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
    VALUE_INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
    TWO = Fixnum.constants[2];
    MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
    STRUCTURE_SET_SYMBOL = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    THE_SYMBOL = Symbol.THE;
    VARIABLE_INFO_SYMBOL = Lisp.internInPackage("VARIABLE-INFO", "JVM");
    ONE = Fixnum.constants[1];
  }

  /**
   * Rewrites (setf-form value instance) into (structure-set (the variable-info instance) 1 value);
   * argument order follows the lambda list (VALUE INSTANCE).
   */
  @Override
  public final LispObject execute(LispObject arg)
  {
    // Make call.
    LispThread _thread_ = LispThread.currentThread();
    // Reference to static final variable.
    final Symbol LENGTH_SYMBOL = jvm_171.LENGTH_SYMBOL;
    // Exactly two arguments are needed; for example a single argument returns the form unchanged.
    if (
    // Test.
    (((Fixnum)_thread_.execute(
      LENGTH_SYMBOL, // length
      arg.cdr())).value != 2))
    {
      // Reference to static final variable.
      final Symbol LIST_SYMBOL = jvm_171.LIST_SYMBOL;
      // Reference to static final variable.
      final Symbol ARG_COUNT_ERROR_SYMBOL = jvm_171.ARG_COUNT_ERROR_SYMBOL;
      // Reference to static final variable.
      final Symbol KIND_KEYWORD = jvm_171.KIND_KEYWORD;
      // Reference to static final variable.
      final Symbol DEFMACRO_SYMBOL = jvm_171.DEFMACRO_SYMBOL;
      // Reference to static final variable.
      final Symbol NAME_KEYWORD = jvm_171.NAME_KEYWORD;
      // Reference to static final variable.
      final LispObject SETF_VARIABLE_INITFORM = jvm_171.SETF_VARIABLE_INITFORM;
      // Reference to static final variable.
      final Symbol ARGUMENT_KEYWORD = jvm_171.ARGUMENT_KEYWORD;
      // Reference to static final variable.
      final Symbol LAMBDA_LIST_KEYWORD = jvm_171.LAMBDA_LIST_KEYWORD;
      // Reference to static final variable.
      final LispObject VALUE_INSTANCE_LAMBDA_LIST = jvm_171.VALUE_INSTANCE_LAMBDA_LIST;
      // Reference to static final variable.
      final Symbol MINIMUM_KEYWORD = jvm_171.MINIMUM_KEYWORD;
      // Reference to static final variable.
      final LispInteger TWO = jvm_171.TWO;
      // Reference to static final variable.
      final Symbol MAXIMUM_KEYWORD = jvm_171.MAXIMUM_KEYWORD;
      // Make call.
      _thread_.execute(
        LIST_SYMBOL, // list
        new LispObject[]{
        ARG_COUNT_ERROR_SYMBOL, // arg-count-error
        KIND_KEYWORD, // :kind
        DEFMACRO_SYMBOL, // defmacro
        NAME_KEYWORD, // :name
        SETF_VARIABLE_INITFORM, // (setf variable-initform)
        ARGUMENT_KEYWORD, // :argument
        arg.cdr(), // #1=(cdr arg)
        LAMBDA_LIST_KEYWORD, // :lambda-list
        VALUE_INSTANCE_LAMBDA_LIST, // value-instance-lambda-list
        MINIMUM_KEYWORD, // :minimum
        TWO, // 2
        MAXIMUM_KEYWORD, // :maximum
        TWO}); // 2
      // Clears leftover multiple values from the discarded call.
      _thread_._values = null;
      return arg;
    }
    else
    { 
      // Bind value.
      final LispObject value = arg.cadr(); // #0=(cadr arg)
      // Bind instance.
      final LispObject instance;
      // Reference to static final variable.
      final Symbol STRUCTURE_SET_SYMBOL = jvm_171.STRUCTURE_SET_SYMBOL;
      // Reference to static final variable.
      final Symbol THE_SYMBOL = jvm_171.THE_SYMBOL;
      // Reference to static final variable.
      final Symbol VARIABLE_INFO_SYMBOL = jvm_171.VARIABLE_INFO_SYMBOL;
      // Reference to static final variable.
      final LispInteger ONE = jvm_171.ONE;
      // Evaluate argument.
      instance = arg.cdr().cadr(); // #1=(cadr (cdr arg))
      // Index 1 must match INITFORM's slot; value is placed last because STRUCTURE-SET takes
      // instance, index, value.
      return
        new Cons(
          STRUCTURE_SET_SYMBOL, // structure-set
          new Cons(
            new Cons(
              THE_SYMBOL, // the
              new Cons(
                VARIABLE_INFO_SYMBOL, // variable-info
                new Cons(
                  instance, // #1=(cadr (cdr arg))
                  Lisp.NIL))),
            new Cons(
              ONE, // 1
              new Cons(
                value, // #0=(cadr arg)
                Lisp.NIL)))); // (structure-set (the variable-info #1#) 1 #0#)
    }
  }

  /**
   * Lambda list written as a read label reference.
   */
  public jvm_171()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#118?)"));
  }
}
