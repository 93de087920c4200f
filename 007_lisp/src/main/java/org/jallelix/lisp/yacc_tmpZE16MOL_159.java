/*
 * Expands a two-argument (SETF KERNEL-ID) call form into a slot write. For example, (f v k)
 * becomes (STRUCTURE-SET (THE KERNEL k) 0 v). This is the store counterpart of the slot-0 read
 * built by yacc_tmpZE16MOL_157, and yacc_tmpZE16MOL_158 registers an instance of it.
 */
package org.jallelix.lisp;

public final class yacc_tmpZE16MOL_159 extends CompiledPrimitive {
  final static LispInteger ZERO = Fixnum.ZERO;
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
  final static LispObject SETF_KERNEL_ID =
      Lisp.readObjectFromString("(SETF KERNEL-ID)");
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
          SETF_KERNEL_ID, ARGUMENT, arg0.cdr(), LAMBDA_LIST,
          VALUE_INSTANCE_LAMBDA_LIST, MINIMUM, TWO, MAXIMUM, TWO });
      thread._values = null;
      return arg0;
    }
    // The new value comes first in the form, so for (f v k) VALUE is v.
    LispObject VALUE = arg0.cadr();
    // cdr then cadr takes the third element of the form, which here is k, the instance.
    LispObject INSTANCE = arg0.cdr().cadr();
    // Slot index 0 must stay equal to the index in the KERNEL-ID read expansion. The value is the
    // last element, and no THE wraps the result.
    return (new Cons(STRUCTURE_SET, (new Cons((new Cons(THE, (new Cons(KERNEL, (new Cons(INSTANCE)))))), (new Cons(ZERO, (new Cons(VALUE))))))));
  }

  public yacc_tmpZE16MOL_159() {
    super(Lisp.NIL,Lisp.readObjectFromString("(#47?)"));
  }
}
