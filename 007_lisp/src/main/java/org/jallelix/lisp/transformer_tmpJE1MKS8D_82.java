/*
 * FIRST-KEY destructures its one argument as (UNIQS PRIMS) and returns the first element of PRIMS,
 * or the first element of UNIQS when PRIMS is empty or starts with NIL; for ((A B) (P)) it returns
 * P, and for ((A B) NIL) it returns A.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_82 extends CompiledPrimitive
{
  /**
   * Fixnum 2 is passed as both the minimum and the maximum count, because the lambda list takes
   * exactly two elements.
   */
  final static LispInteger TWO_ARG_INT = Fixnum.constants[2];

  final static LispObject LAMBDA_LIST_OBJ = Lisp.readObjectFromString("(UNIQS PRIMS)");

  final static Symbol ARG_COUNT_ERROR_SYM =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  final static Symbol DESTRUCTURING_BIND_SYM = Symbol.DESTRUCTURING_BIND;
  final static Symbol LENGTH_SYM = Symbol.LENGTH;

  public final LispObject execute(final LispObject args)
  {
    final LispThread thread = LispThread.currentThread();

    // validate the argument sequence length
    if (((Fixnum) thread.execute(LENGTH_SYM, args)).value != 2)
      thread.execute(ARG_COUNT_ERROR_SYM,
		     DESTRUCTURING_BIND_SYM,
		     Lisp.NIL,
		     args,
		     LAMBDA_LIST_OBJ,
		     TWO_ARG_INT,
		     TWO_ARG_INT);

    final LispObject uniqs = args.car();
    final LispObject prims = args.cadr();

    // does the key exist?
    LispObject key = prims.car();

    if (key == Lisp.NIL)
      key = uniqs.car();

    return key;
  }

  public transformer_tmpJE1MKS8D_82()
  {
    super(Lisp.internInPackage("FIRST-KEY", "FCDB"),
	  Lisp.readObjectFromString("(CANDIDATE-KEYS)"));
  }
}
