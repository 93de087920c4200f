/*
 * Expands a call to the setf form of the cvar accessor into a direct structure slot write. The
 * call must carry exactly two arguments, new value first and instance second, matching the (VALUE
 * INSTANCE) lambda list. A valid call becomes STRUCTURE-SET of slot 2, with the instance wrapped
 * in THE %PROMISE. Any other argument count returns the form unchanged.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_33 extends CompiledPrimitive
{

  private static final Symbol lengthSymbol = Symbol.LENGTH;
  private static final Symbol listSymbol = Symbol.LIST;
  private static final Symbol argCountErrorSymbol = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  private static final Symbol kindKeyword = Lisp.internKeyword("KIND");
  private static final Symbol defmacroSymbol = Symbol.DEFMACRO;
  private static final Symbol nameKeyword = Keyword.NAME;
  private static final LispObject setfCvarName = Lisp.readObjectFromString("(SETF %%%%.%PROMISE.CVAR)");
  private static final Symbol argumentKeyword = Lisp.internKeyword("ARGUMENT");
  private static final Symbol lambdaListKeyword = Lisp.internKeyword("LAMBDA-LIST");
  private static final LispObject valueInstanceLambdaList = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  private static final Symbol minimumKeyword = Lisp.internKeyword("MINIMUM");
  private static final LispInteger two = Fixnum.constants[2];
  private static final Symbol maximumKeyword = Lisp.internKeyword("MAXIMUM");
  private static final Symbol structureSetSymbol = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
  private static final Symbol theSymbol = Symbol.THE;
  private static final Symbol promiseTypeSymbol = Lisp.internInPackage("%PROMISE", "LPARALLEL.PROMISE");

  public promise_tmpQKY53RCY_33()
  {
    super(Lisp.NIL,
          Lisp.readObjectFromString("(#22?)"));
  }

  @Override
  public final LispObject execute(final LispObject form)
  {
    final LispThread currentThread = LispThread.currentThread();

    // Counts the arguments after the function name. ((SETF CVAR) V P) has the cdr (V P) of length
    // 2, so only that shape reaches the expansion.
    if (((Fixnum) currentThread.execute(lengthSymbol, form.cdr())).value != 2) {
      currentThread.execute(listSymbol, new LispObject[] {
                              argCountErrorSymbol, kindKeyword,
                              defmacroSymbol, nameKeyword, setfCvarName,
                              argumentKeyword, form.cdr(), lambdaListKeyword,
                              valueInstanceLambdaList, minimumKeyword, two,
                              maximumKeyword, two });
      // Drops multiple values left by the LIST call, so the unchanged form is returned as a single
      // value.
      currentThread._values = null;
      return form;
    }

    final LispObject value = form.cadr();
    // The instance is the second argument, reached as the cadr of the cdr. Example: ((SETF
    // %%%%.%PROMISE.CVAR) V P) gives (SYSTEM::STRUCTURE-SET (THE %PROMISE P) 2 V). Slot 2 matches
    // the index that the cvar expander reads.
    final LispObject instance = form.cdr().cadr();
    return Lisp.list(structureSetSymbol,
                     Lisp.list(theSymbol, promiseTypeSymbol, instance),
                     two,
                     value);
  }
}
