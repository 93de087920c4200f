/*
 * Method function with parameters ARGS and NEXT-EMFUN: it applies the lambda held in APPLY_LAMBDA
 * to the argument list and never uses the next-method function.
 */
package org.jallelix.lisp;

public final class bordeaux_threads_tmp2KF9136O_9 extends CompiledPrimitive
{
  static final LispObject APPLY_LAMBDA = new bordeaux_threads_tmp2KF9136O_10();
  static final Symbol APPLY = Symbol.APPLY;
  @Override
  public final LispObject execute(LispObject first, LispObject second)
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(APPLY, APPLY_LAMBDA, first);
  }
  public bordeaux_threads_tmp2KF9136O_9() {
    super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
  }
}
