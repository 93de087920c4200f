/*
 * Expands a call to the setf form of availablep into a direct write of slot 3 of a %PROMISE. It
 * takes the whole call form and requires exactly two arguments in (VALUE INSTANCE) order. It then
 * returns a STRUCTURE-SET with the instance under THE %PROMISE and the value last. Any other
 * argument count returns the form itself. Unlike the reader expansion, the value is not wrapped in
 * THE BOOLEAN.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_38 extends CompiledPrimitive
{

  private static final Symbol lengthSymbol = Symbol.LENGTH;
  private static final Symbol listSymbol = Symbol.LIST;
  private static final Symbol argCountErrorSymbol = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  private static final Symbol kindKeyword = Lisp.internKeyword("KIND");
  private static final Symbol defmacroSymbol = Symbol.DEFMACRO;
  private static final Symbol nameKeyword = Keyword.NAME;
  private static final LispObject setfAvailablepName = Lisp.readObjectFromString("(SETF %%%%.%PROMISE.AVAILABLEP)");
  private static final Symbol argumentKeyword = Lisp.internKeyword("ARGUMENT");
  private static final Symbol lambdaListKeyword = Lisp.internKeyword("LAMBDA-LIST");
  private static final LispObject valueInstanceLambdaList = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  private static final Symbol minimumKeyword = Lisp.internKeyword("MINIMUM");
  private static final LispInteger two = Fixnum.constants[2];
  private static final Symbol maximumKeyword = Lisp.internKeyword("MAXIMUM");
  private static final Symbol structureSetSymbol = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
  private static final Symbol theSymbol = Symbol.THE;
  private static final Symbol promiseTypeSymbol = Lisp.internInPackage("%PROMISE", "LPARALLEL.PROMISE");
  private static final LispInteger three = Fixnum.constants[3];

  public promise_tmpQKY53RCY_38()
  {
    super(Lisp.NIL,
          Lisp.readObjectFromString("(#24?)"));
  }

  @Override
  public final LispObject execute(final LispObject form)
  {
    final LispThread currentThread = LispThread.currentThread();

    // Checks the argument count on the cdr of the call. For example, ((SETF AVAILABLEP) T P) gives
    // (T P), which has length 2.
    if (((Fixnum) currentThread.execute(lengthSymbol, form.cdr())).value != 2) {
      currentThread.execute(listSymbol, new LispObject[] {
                              argCountErrorSymbol, kindKeyword,
                              defmacroSymbol, nameKeyword, setfAvailablepName,
                              argumentKeyword, form.cdr(), lambdaListKeyword,
                              valueInstanceLambdaList, minimumKeyword, two,
                              maximumKeyword, two });
      // Clears multiple values left by LIST before the unchanged form is returned.
      currentThread._values = null;
      return form;
    }

    final LispObject value = form.cadr();
    // The value comes first and the instance second. Example: ((SETF %%%%.%PROMISE.AVAILABLEP) T
    // P) yields (SYSTEM::STRUCTURE-SET (THE %PROMISE P) 3 T).
    final LispObject instance = form.cdr().cadr();
    return Lisp.list(structureSetSymbol,
                     Lisp.list(theSymbol, promiseTypeSymbol, instance),
                     three,
                     value);
  }
}
