/*
 * Expands a one-argument call form into a typed slot read. For a form such as (KERNEL-ID k),
 * execute returns (THE (OR NULL INDEX) (STRUCTURE-REF (THE KERNEL k) 0)). The whole form arrives
 * as arg0, and its car is never examined.
 */
package org.jallelix.lisp;

public final class yacc_tmpZE16MOL_157 extends CompiledPrimitive {
  final static LispInteger ZERO = Fixnum.ZERO;
  final static Symbol KERNEL = Lisp.internInPackage("KERNEL", "YACC");
  final static Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  final static LispObject OR_NULL_INDEX =
      Lisp.readObjectFromString("(OR NULL INDEX)");
  final static Symbol THE = Symbol.THE;
  final static Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
  final static LispInteger ONE = Fixnum.ONE;
  final static Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
  final static LispObject INSTANCE_LAMBDA_LIST =
      Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  final static Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  final static Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  final static Symbol KERNEL_ID = Lisp.internInPackage("KERNEL-ID", "YACC");
  final static Symbol NAME_KEYWORD = Keyword.NAME;
  final static Symbol DEFMACRO = Symbol.DEFMACRO;
  final static Symbol KIND = Lisp.internKeyword("KIND");
  final static Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  final static Symbol LIST = Symbol.LIST;
  final static Symbol LENGTH = Symbol.LENGTH;
  public LispObject execute(LispObject arg0) {
    LispThread thread = LispThread.currentThread();
    // LENGTH of the cdr counts the argument forms after the operator. Only exactly one is
    // accepted, so (KERNEL-ID) and (KERNEL-ID a b) both take the branch below.
    if (((Fixnum)thread.execute(LENGTH, arg0.cdr())).value != 1) {
      thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO, NAME_KEYWORD,
          KERNEL_ID, ARGUMENT, arg0.cdr(), LAMBDA_LIST, INSTANCE_LAMBDA_LIST,
          MINIMUM, ONE, MAXIMUM, ONE });
      thread._values = null;
      return arg0;
    }
    // cadr is the sole argument form. It is placed unevaluated into the expansion, and only once.
    LispObject INSTANCE = arg0.cadr();
    // The list is built from the inside out: first (THE KERNEL k), then (STRUCTURE-REF ... 0),
    // then the outer THE. Each single-argument Cons ends its list.
    return (new Cons(THE, (new Cons(OR_NULL_INDEX, (new Cons((new Cons(STRUCTURE_REF, (new Cons((new Cons(THE, (new Cons(KERNEL, (new Cons(INSTANCE)))))), (new Cons(ZERO))))))))))));
  }

  public yacc_tmpZE16MOL_157() {
    super(Lisp.NIL,Lisp.readObjectFromString("(#46?)"));
  }
}
