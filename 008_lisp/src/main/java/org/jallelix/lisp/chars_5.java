/*
 * Tests that no two characters are equal when case is ignored: each argument is compared against
 * every argument after it. Both codes come from CHAR-CODE, with codes 97 through 122 lowered by
 * 32. An inner loop walks the later arguments for the current one and reports NIL at the first
 * match; the outer loop then moves on, so each pair is compared once.
 */
package org.jallelix.lisp;

public final class chars_5 extends CompiledClosure
{

  public chars_5() {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, Lisp.T));
  }

  private chars_5(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }

  static final Symbol CHAR_CODE = Symbol.CHAR_CODE;
  // CHAR-NOT-EQUAL: true when no two characters have the same upcased code
  public final LispObject execute(LispObject[] args){
    LispObject[] processedArgs = processArgs(args, null);

    LispObject result;

    final LispThread thread = LispThread.currentThread();
    // first-arg
    LispObject first = processedArgs[0];
    // rest-args
    LispObject rest = processedArgs[1];
    if(Lisp.interrupted) {
      Lisp.handleInterrupt();
    }
    while(rest instanceof Cons) {
      if(Lisp.interrupted) {
        Lisp.handleInterrupt();
      }
      // remaining-args, starting at the current one
      LispObject remaining = rest;
      if(Lisp.interrupted) {
        Lisp.handleInterrupt();
      }
      Symbol allDifferent;
      while(true) {
        // Running off the end of the later arguments means the current one matched none of them.
        if(!(remaining instanceof Cons)) {
          thread._values = null;
          allDifferent = Lisp.T;
          break;
        }
        if(Lisp.interrupted) {
          Lisp.handleInterrupt();
        }
        // (CHAR-CODE first-arg), with lower-case ASCII letters upcased
        LispObject firstCode;
        {
          Fixnum x = (Fixnum)(thread.execute(CHAR_CODE, first));
          // #\a (97) becomes 65, the same as #\A, so #\a #\B #\A ends with NIL when the first and
          // third are compared.
          if((96 < x.value) && (x.value < 123)) {
            firstCode = LispInteger.getInstance(x.value - 32);
          } else {
            firstCode = LispInteger.getInstance(x.value);
          }
        }
        // (CHAR-CODE (CAR remaining-args)), with lower-case ASCII letters upcased
        LispObject otherCode;
        {
          Fixnum x = (Fixnum)(thread.execute(CHAR_CODE, remaining.car()));
          if((96 < x.value) && (x.value < 123)) {
            otherCode = LispInteger.getInstance(x.value - 32);
          } else {
            otherCode = LispInteger.getInstance(x.value);
          }
        }
        if(firstCode.isEqualTo(otherCode)) {
          thread._values = null;
          allDifferent = Lisp.NIL;
          break;
        }
        remaining = remaining.cdr();
      }
      if(allDifferent == Lisp.NIL) {
        result = Lisp.NIL;
        thread._values = null;
        return result;
      }
      // The next argument becomes the one being checked, and only the arguments after it stay in
      // rest.
      first = rest.car();
      rest = rest.cdr();
    }
    result = Lisp.T;
    thread._values = null;
    return result;
  }
};
