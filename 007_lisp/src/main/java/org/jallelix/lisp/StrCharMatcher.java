/*
 * Matches one fixed character. If the position is before *END* and the character of *STR* there
 * equals the one in slot 0, it calls the continuation in slot 1 with the next position. Otherwise
 * it returns NIL.
 */
package org.jallelix.lisp;

public final class StrCharMatcher extends CompiledClosure {

  public final LispObject execute (LispObject arg) {
    final LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = super.ctx;

    int arg_int = arg.intValue();
 
    // The bound test comes first, so charAt is never reached at a position at or past *END*.
    // Finding the character at position 4 passes 5 to the continuation.
    if (endSym.symbolValue(thread).isGreaterThan(arg_int) &&
       (((LispCharacter)ctx[0].value).value == 
        ((AbstractString) strSym.symbolValue(thread))
       .charAt(arg_int))) { 

      return ctx[1].value.execute(LispInteger.getInstance(arg_int + 1L));
    }
    else {
      return NIL;
    }
  }

  static final Symbol strSym = Lisp.internInPackage("*STR*", "LISPBUILDER-REGEX");

  static final Symbol endSym = Lisp.internInPackage("*END*", "LISPBUILDER-REGEX");

  public StrCharMatcher() {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  // the processor has to know the function it belongs to
  private StrCharMatcher(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
  
}
