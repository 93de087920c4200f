/*
 * Expands a two-argument (SETF KERNEL-ITEMS) call form into a write of slot 1. For example, (f v
 * k) becomes (STRUCTURE-SET (THE KERNEL k) 1 v). It pairs with the slot-1 read from
 * yacc_tmpZE16MOL_162, and yacc_tmpZE16MOL_163 registers it.
 */
package org.jallelix.lisp;

public final class yacc_tmpZE16MOL_164 extends CompiledPrimitive {
  final static LispInteger ONE = Fixnum.ONE;
  final static Symbol KERNEL = Lisp.internInPackage("KERNEL", "YACC");
  final static Symbol THE = Symbol.THE;
  final static Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
  final static Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
  final static LispInteger TWO = Fixnum.TWO;
  final static Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
  final static LispObject VALUE_INSTANCE_LAMBDA_LIST =
      Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  final static Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  final static Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  final static LispObject SETF_KERNEL_ITEMS =
      Lisp.readObjectFromString("(SETF KERNEL-ITEMS)");
  final static Symbol NAME_KEYWORD = Keyword.NAME;
  final static Symbol DEFMACRO = Symbol.DEFMACRO;
  final static Symbol KIND = Lisp.internKeyword("KIND");
  final static Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  final static Symbol LIST = Symbol.LIST;
  final static Symbol LENGTH = Symbol.LENGTH;
  public LispObject execute(LispObject arg0) {
    LispThread thread = LispThread.currentThread();
    // Exactly two argument forms are accepted, matching the lambda list (VALUE INSTANCE).
    if (((Fixnum)thread.execute(LENGTH, arg0.cdr())).value != 2) {
      thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO, NAME_KEYWORD,
          SETF_KERNEL_ITEMS, ARGUMENT, arg0.cdr(), LAMBDA_LIST,
          VALUE_INSTANCE_LAMBDA_LIST, MINIMUM, TWO, MAXIMUM, TWO });
      thread._values = null;
      return arg0;
    }
    // The value form is the first argument, cadr of the whole form.
    LispObject VALUE = arg0.cadr();
    // The instance form is the second argument, the third element of the form.
    LispObject INSTANCE = arg0.cdr().cadr();
    // Index 1 must stay equal to the KERNEL-ITEMS read index. The value is the last element, and
    // there is no THE around the result.
    return (new Cons(STRUCTURE_SET, (new Cons((new Cons(THE, (new Cons(KERNEL, (new Cons(INSTANCE)))))), (new Cons(ONE, (new Cons(VALUE))))))));
  }

  public yacc_tmpZE16MOL_164() {
    super(Lisp.NIL,Lisp.readObjectFromString("(#49?)"));
  }
}
