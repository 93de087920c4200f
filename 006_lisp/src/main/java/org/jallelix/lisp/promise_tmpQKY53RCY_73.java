/*
 * Installs %%%%.%FUTURE.FN as a callable function at load time. It builds a structure reader for
 * slot index 2 of %FUTURE and sets it as that symbol's global function. Slot 2 must stay in step
 * with the index that the inline expansion of this accessor reads.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_73 extends CompiledPrimitive
{
  static final Symbol SET_SYMBOL_FUNCTION_SYMBOL =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol FUTURE_FN_SYMBOL =
    Lisp.internInPackage("%%%%.%FUTURE.FN", "LPARALLEL.PROMISE");

  static final Symbol MAKE_STRUCTURE_READER_SYMBOL =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final LispInteger INDEX_TWO = Fixnum.constants[2];

  static final Symbol FUTURE_SYMBOL =
    Lisp.internInPackage("%FUTURE", "LPARALLEL.PROMISE");

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject funargs =
      thread.execute(MAKE_STRUCTURE_READER_SYMBOL, INDEX_TWO, FUTURE_SYMBOL);
    // Discards the multiple values left over from building the reader before the installing call.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION_SYMBOL, FUTURE_FN_SYMBOL,
                          funargs);
  }

  public promise_tmpQKY53RCY_73()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
