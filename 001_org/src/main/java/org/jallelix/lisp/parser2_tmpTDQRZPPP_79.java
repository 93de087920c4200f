/*
 * FIRST-KEY takes one list (UNIQS PRIMS) and returns the first element of PRIMS, or the first
 * element of UNIQS when PRIMS is empty.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_79 extends CompiledPrimitive
{

  static final LispInteger TWO = Fixnum.constants[2];
  static final LispObject ARG_LIST = Lisp.readObjectFromString("(UNIQS PRIMS)");
  
  final static Symbol DESTRUCTURING_BIND_SYM = Symbol.DESTRUCTURING_BIND;
  final static Symbol ARG_COUNT_ERROR_SYM = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  final static Symbol LENGTH_SYM = Symbol.LENGTH;

  public final LispObject execute (LispObject args)
  {
    LispThread thread = LispThread.currentThread();
    // Any length other than two signals SYSTEM ARG-COUNT-ERROR, reported as a DESTRUCTURING-BIND
    // against the lambda list (UNIQS PRIMS) with minimum and maximum two.
    if (((Fixnum)(thread.execute(LENGTH_SYM, args))).value != 2)
      thread.execute(ARG_COUNT_ERROR_SYM, DESTRUCTURING_BIND_SYM, Lisp.NIL, args, ARG_LIST, TWO, TWO);
    LispObject uniqs = args.car();
    // For ((A) (B)) this yields B. For ((A B) NIL) it yields NIL, so A is chosen below.
    LispObject prims = args.cadr().car();
    // if no explicit spec, use first key
    if (prims == Lisp.NIL)
      prims = uniqs.car();
    return prims;
  }

  public parser2_tmpTDQRZPPP_79()
  {
      super(Lisp.internInPackage("FIRST-KEY", "FCDB"), Lisp.readObjectFromString("(CANDIDATE-KEYS)"));
  }

}
