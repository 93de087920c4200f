/*
 * Dispatches on the character at the given position of the string in *STR* through a jump table in
 * closure slot 1. Even slots of the table hold characters and odd slots hold the continuation for
 * each. Slot 0 holds the entry count, so the table has twice that many slots.
 */
package org.jallelix.lisp;

public final class CaseAltDispatch extends CompiledClosure {
    public final LispObject execute (LispObject arg) {

    final LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = super.ctx;
    

    int arg_int = arg.intValue();
    LispObject arg_obj = LispInteger.getInstance(arg_int);

    // Positions at or past *END* skip the table and return NIL.
    if (endSym.symbolValue(thread).isGreaterThan(arg_int)){

      LispObject currentChar = strSym.symbolValue(thread).SCHAR(arg_int);

      // For 3 entries len is 6, so i visits 0, 2 and 4, and a match calls SVREF(1), SVREF(3) or
      // SVREF(5). Every matching entry is called, not just the first.
      int len = ctx[0].value.multiplyBy(2).intValue();
      for (int i=0; i<len; i+=2) {

	if (((LispCharacter)currentChar).value == ((LispCharacter)svrefSym.execute(ctx[1].value, LispInteger.getInstance(i))).value) {
	  ctx[1].value.SVREF(i+1).execute(arg_obj);
	}
      }
      thread.clearValues();
    }
    return NIL;
  }
  
  static final Symbol endSym = Lisp.internInPackage("*END*", "LISPBUILDER-REGEX");

  static final Symbol strSym = Lisp.internInPackage("*STR*", "LISPBUILDER-REGEX");

  static final Symbol svrefSym = Symbol.SVREF;

  
  public CaseAltDispatch() {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  // the processor has to know the function it belongs to
  private CaseAltDispatch(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
  
};
