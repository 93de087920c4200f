/*
 * Defines the availablep accessor as a real function. SYSTEM::MAKE-STRUCTURE-READER builds a
 * reader for slot index 3 of %PROMISE. SYSTEM::%SET-SYMBOL-FUNCTION then installs it on the
 * availablep symbol and returns that call's result. Slot 3 is the same index that the availablep
 * source transform expands to.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_34 extends CompiledPrimitive
{
  public promise_tmpQKY53RCY_34()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public final LispObject execute()
  {
    final LispThread currentThread = LispThread.currentThread();
    final LispObject reader = currentThread.execute(makeStructureReaderSymbol,
                                                    three,
                                                    promiseTypeSymbol);
    // Clears multiple values left by the reader construction before the second call.
    currentThread._values = null;
    return currentThread.execute(setSymbolFunctionSymbol,
                                 availablepSymbol,
                                 reader);
  }
  private static final Symbol setSymbolFunctionSymbol = 
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  private static final Symbol availablepSymbol = 
    Lisp.internInPackage("%%%%.%PROMISE.AVAILABLEP", "LPARALLEL.PROMISE");
  private static final Symbol makeStructureReaderSymbol = 
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  private static final LispInteger three = Fixnum.constants[3];
  private static final Symbol promiseTypeSymbol = 
    Lisp.internInPackage("%PROMISE", "LPARALLEL.PROMISE");
}
