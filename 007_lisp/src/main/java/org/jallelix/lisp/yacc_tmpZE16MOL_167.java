/*
 * Expands (KERNEL-GOTOS k) into (THE LIST (STRUCTURE-REF (THE KERNEL k) 2)), an inline read of
 * slot 2 declared as a list. It has the same shape as the KERNEL-ITEMS expander and differs only
 * in index and name.
 */
package org.jallelix.lisp;

public final class yacc_tmpZE16MOL_167 extends CompiledPrimitive {
  final static LispInteger TWO = Fixnum.TWO;
  final static Symbol KERNEL = Lisp.internInPackage("KERNEL", "YACC");
  final static Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  final static Symbol THE = Symbol.THE;
  final static Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
  final static LispInteger ONE = Fixnum.ONE;
  final static Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
  final static LispObject INSTANCE_LAMBDA_LIST =
      Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  final static Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  final static Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  final static Symbol KERNEL_GOTOS = Lisp.internInPackage("KERNEL-GOTOS", "YACC");
  final static Symbol NAME_KEYWORD = Keyword.NAME;
  final static Symbol DEFMACRO = Symbol.DEFMACRO;
  final static Symbol KIND = Lisp.internKeyword("KIND");
  final static Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  final static Symbol LIST = Symbol.LIST;
  final static Symbol LENGTH = Symbol.LENGTH;
  public LispObject execute(LispObject arg0) {
    LispThread thread = LispThread.currentThread();
    // Only one argument form is accepted, matching the lambda list (INSTANCE).
    if (((Fixnum)thread.execute(LENGTH, arg0.cdr())).value != 1) {
      thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO, NAME_KEYWORD,
          KERNEL_GOTOS, ARGUMENT, arg0.cdr(), LAMBDA_LIST,
          INSTANCE_LAMBDA_LIST, MINIMUM, ONE, MAXIMUM, ONE });
      thread._values = null;
      return arg0;
    }
    // cadr is the one argument form, inserted unevaluated into the result.
    LispObject INSTANCE = arg0.cadr();
    // The slot index 2 matches the index passed to MAKE-STRUCTURE-READER for KERNEL-GOTOS.
    return (new Cons(THE, (new Cons(LIST, (new Cons((new Cons(STRUCTURE_REF, (new Cons((new Cons(THE, (new Cons(KERNEL, (new Cons(INSTANCE)))))), (new Cons(TWO))))))))))));
  }

  public yacc_tmpZE16MOL_167() {
    super(Lisp.NIL,Lisp.readObjectFromString("(#50?)"));
  }
}
