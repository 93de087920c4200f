/*
 * Expands a call to the availablep accessor into a slot read typed as boolean. The call must have
 * exactly one argument, the instance. The result is THE BOOLEAN around a STRUCTURE-REF of slot 3,
 * with the instance declared as %PROMISE. A call with any other argument count is returned
 * unchanged, so it goes back exactly as it came in.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_36 extends CompiledPrimitive
{

  private static final Symbol lengthSymbol = Symbol.LENGTH;
  private static final Symbol listSymbol = Symbol.LIST;
  private static final Symbol argCountErrorSymbol = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  private static final Symbol kindKeyword = Lisp.internKeyword("KIND");
  private static final Symbol defmacroSymbol = Symbol.DEFMACRO;
  private static final Symbol nameKeyword = Keyword.NAME;
  private static final Symbol availablepSymbol = Lisp.internInPackage("%%%%.%PROMISE.AVAILABLEP", "LPARALLEL.PROMISE");
  private static final Symbol argumentKeyword = Lisp.internKeyword("ARGUMENT");
  private static final Symbol lambdaListKeyword = Lisp.internKeyword("LAMBDA-LIST");
  private static final LispObject instanceLambdaList = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  private static final Symbol minimumKeyword = Lisp.internKeyword("MINIMUM");
  private static final LispInteger one = Fixnum.constants[1];
  private static final Symbol maximumKeyword = Lisp.internKeyword("MAXIMUM");
  private static final Symbol theSymbol = Symbol.THE;
  private static final Symbol booleanSymbol = Symbol.BOOLEAN;
  private static final Symbol structureRefSymbol = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  private static final Symbol promiseTypeSymbol = Lisp.internInPackage("%PROMISE", "LPARALLEL.PROMISE");
  private static final LispInteger three = Fixnum.constants[3];

  public promise_tmpQKY53RCY_36()
  {
    super(Lisp.NIL,
          Lisp.readObjectFromString("(#23?)"));
  }

  @Override
  public final LispObject execute(final LispObject form)
  {
    final LispThread currentThread = LispThread.currentThread();

    // The argument list is the cdr of the call. (availablep P) gives (P) of length 1, while zero
    // or two arguments go to the mismatch branch.
    if (((Fixnum) currentThread.execute(lengthSymbol, form.cdr())).value != 1) {
      currentThread.execute(listSymbol, new LispObject[] {
                              argCountErrorSymbol, kindKeyword,
                              defmacroSymbol, nameKeyword, availablepSymbol, argumentKeyword,
                              form.cdr(), lambdaListKeyword, instanceLambdaList,
                              minimumKeyword, one, maximumKeyword, one });
      // Clears multiple values from the LIST call, so only the unchanged form is returned.
      currentThread._values = null;
      return form;
    }

    final LispObject instance = form.cadr();
    // Example: (%%%%.%PROMISE.AVAILABLEP P) becomes (THE BOOLEAN (SYSTEM::STRUCTURE-REF (THE
    // %PROMISE P) 3)). This nests two THE declarations around one read of slot index 3, the same
    // slot the installed reader function reads.
    return Lisp.list(theSymbol, booleanSymbol,
                     Lisp.list(structureRefSymbol,
                               Lisp.list(theSymbol, promiseTypeSymbol, instance),
                               three));
  }
}
