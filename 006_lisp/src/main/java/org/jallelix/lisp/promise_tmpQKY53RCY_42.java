/*
 * Defines the plan result accessor as a function. SYSTEM::MAKE-STRUCTURE-READER builds a reader of
 * slot index 0 of PLAN, and SYSTEM::%SET-SYMBOL-FUNCTION installs it on %%%%.PLAN.RESULT. Slot 0
 * receives the :RESULT value, which the PLAN constructor passes first to MAKE-STRUCTURE.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_42 extends CompiledPrimitive
{
  public promise_tmpQKY53RCY_42()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public final LispObject execute()
  {
    final LispThread currentThread = LispThread.currentThread();
    final LispObject reader = currentThread.
      execute(makeStructureReaderSymbol, zero,
              planSymbol);
    // Clears multiple values left by the reader construction before the reader is installed.
    currentThread._values = null;
    return currentThread.execute(setSymbolFunctionSymbol,
                                 planResultSymbol,
                                 reader);
  }
  private static final Symbol setSymbolFunctionSymbol = 
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  private static final Symbol planResultSymbol = 
    Lisp.internInPackage("%%%%.PLAN.RESULT", "LPARALLEL.PROMISE");
  private static final Symbol makeStructureReaderSymbol = 
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  private static final LispInteger zero = Fixnum.constants[0];
  private static final Symbol planSymbol = 
    Lisp.internInPackage("PLAN", "LPARALLEL.PROMISE");
}
