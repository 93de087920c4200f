/*
 * Expands a call to the cvar accessor into a direct structure slot read. The single form argument
 * is the whole call, and its cdr is the argument list, which must hold exactly one element. A
 * valid call yields a STRUCTURE-REF of slot index 2 on the argument, wrapped in THE %PROMISE. A
 * call with the wrong argument count is returned unchanged.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_31 extends CompiledPrimitive
{

  private static final Symbol lengthSymbol = Symbol.LENGTH;
  private static final Symbol listSymbol = Symbol.LIST;
  private static final Symbol argCountErrorSymbol = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  private static final Symbol kindKeyword = Lisp.internKeyword("KIND");
  private static final Symbol defmacroSymbol = Symbol.DEFMACRO;
  private static final Symbol nameKeyword = Keyword.NAME;
  private static final Symbol cvarSymbol = Lisp.internInPackage("%%%%.%PROMISE.CVAR", "LPARALLEL.PROMISE");
  private static final Symbol argumentKeyword = Lisp.internKeyword("ARGUMENT");
  private static final Symbol lambdaListKeyword = Lisp.internKeyword("LAMBDA-LIST");
  private static final LispObject instanceLambdaList = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  private static final Symbol minimumKeyword = Lisp.internKeyword("MINIMUM");
  private static final LispInteger one = Fixnum.constants[1];
  private static final Symbol maximumKeyword = Lisp.internKeyword("MAXIMUM");
  private static final Symbol structureRefSymbol = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  private static final Symbol theSymbol = Symbol.THE;
  private static final Symbol promiseTypeSymbol = Lisp.internInPackage("%PROMISE", "LPARALLEL.PROMISE");
  private static final LispInteger two = Fixnum.constants[2];

  public promise_tmpQKY53RCY_31()
  {
    super(Lisp.NIL,
          Lisp.readObjectFromString("(#21?)"));
  }

  @Override
  public final LispObject execute(final LispObject form)
  {
    final LispThread currentThread = LispThread.currentThread();

    // LENGTH runs as a Lisp function, and its result is cast to Fixnum. For (cvar p) the cdr is
    // (P), which gives 1. Calls such as (cvar) or (cvar p q) give 0 or 2 and take this branch.
    if (((Fixnum) currentThread.execute(lengthSymbol, form.cdr())).value != 1) {
      currentThread.execute(listSymbol, new LispObject[] {
                              argCountErrorSymbol, kindKeyword,
                              defmacroSymbol, nameKeyword, cvarSymbol, argumentKeyword,
                              form.cdr(), lambdaListKeyword, instanceLambdaList,
                              minimumKeyword, one, maximumKeyword, one });
      // Clears the thread's multiple values left by the LIST call before the original form is
      // returned.
      currentThread._values = null;
      return form;
    }

    final LispObject instance = form.cadr();
    // Example: (%%%%.%PROMISE.CVAR P) becomes (SYSTEM::STRUCTURE-REF (THE %PROMISE P) 2). The
    // argument form appears once in the expansion, so it is evaluated once.
    return Lisp.list(structureRefSymbol,
                     Lisp.list(theSymbol, promiseTypeSymbol, instance),
                     two);
  }
}
