/*
 * Expands a two-argument (SETF LOCAL-FUNCTION-COMPILAND) form into a structure store. execute
 * counts the arguments first. With exactly two it returns (STRUCTURE-SET (THE LOCAL-FUNCTION
 * second) ARG_COUNT first). With any other count it evaluates LIST over an ARG-COUNT-ERROR
 * description, then returns the form itself unexpanded.
 */
package org.jallelix.lisp;

public final class jvm_308 extends CompiledPrimitive
{
  final static Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  final static Symbol KIND_KEY = Lisp.internKeyword("KIND");
  final static Symbol DEFMACRO = Symbol.DEFMACRO;
  final static Symbol NAME_KEY = Keyword.NAME;
  final static LispObject SETF_LOCAL_FUNCTION_COMPILAND = Lisp.readObjectFromString("(SETF LOCAL-FUNCTION-COMPILAND)");
  final static Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");
  final static Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");
  final static LispObject ARG_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  final static Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");
  /**
   * The fixnum at index 2 of Fixnum.constants serves as both the minimum and maximum count in the
   * error description, and as the slot index in the expansion.
   */
  final static LispInteger ARG_COUNT = Fixnum.constants[2];
  final static Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");
  final static Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
  final static Symbol THE = Symbol.THE;
  final static Symbol LOCAL_FUNCTION = Lisp.internInPackage("LOCAL-FUNCTION", "JVM");
  final static Symbol LIST = Symbol.LIST;
  final static Symbol LENGTH = Symbol.LENGTH;
  
  @Override
  public final LispObject execute(LispObject form) {
    LispThread _thread = LispThread.currentThread();
    LispObject temp = _thread.execute(LENGTH, form.cdr());
    // LENGTH counts only what follows the operator, so (f a b) gives 2 and passes, while (f a)
    // gives 1 and takes the error branch.
    if (((Fixnum) temp).value != 2) {
      _thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND_KEY, DEFMACRO, NAME_KEY, SETF_LOCAL_FUNCTION_COMPILAND, ARGUMENT_KEY, form.cdr(), LAMBDA_LIST_KEY, ARG_LAMBDA_LIST, MINIMUM_KEY, ARG_COUNT, MAXIMUM_KEY, ARG_COUNT });
      _thread._values = null;
      return form;
    }
    LispObject argument = form.cadr();
    LispObject value = form.cdr().cadr();
    // For (f v s) this builds (STRUCTURE-SET (THE LOCAL-FUNCTION s) ARG_COUNT v).
    return (new Cons(STRUCTURE_SET, new Cons (new Cons (THE, new Cons(LOCAL_FUNCTION, new Cons(value))), new Cons(ARG_COUNT, new Cons(argument)))));
  }
  
  public jvm_308() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#176?)"));
  }
}
