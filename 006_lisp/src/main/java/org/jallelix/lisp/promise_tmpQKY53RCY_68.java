/*
 * Makes %%%%.%FUTURE.LOCK usable as an ordinary function. It builds a structure reader for slot
 * index 1 of %FUTURE and installs it as that symbol's global function. The index must agree with
 * the slot that the inline expansion of the same accessor reads.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_68 extends CompiledPrimitive
{
  static final Symbol SET_SYMBOL_FUNCTION_SYMBOL =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol FUTURE_LOCK_SYMBOL =
    Lisp.internInPackage("%%%%.%FUTURE.LOCK", "LPARALLEL.PROMISE");

  static final Symbol MAKE_STRUCTURE_READER_SYMBOL =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final LispInteger INDEX_ONE = Fixnum.constants[1];

  static final Symbol FUTURE_SYMBOL =
    Lisp.internInPackage("%FUTURE", "LPARALLEL.PROMISE");

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject funargs =
      thread.execute(MAKE_STRUCTURE_READER_SYMBOL, INDEX_ONE, FUTURE_SYMBOL);
    // Drops the multiple values left by the reader construction before the installing call runs.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION_SYMBOL, FUTURE_LOCK_SYMBOL,
                          funargs);
  }

  public promise_tmpQKY53RCY_68()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
