/*
 * Tests that characters are in strictly decreasing order: the first argument and each later one
 * are turned into integers with CHAR-INT and compared pairwise. It stops with NIL at the first
 * pair that does not decrease and returns T otherwise.
 */
package org.jallelix.lisp;

public final class chars_2 extends CompiledClosure
{

  public chars_2() {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, Lisp.T));
  }

  private chars_2(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }

  static final Symbol CHAR_INT = Symbol.CHAR_INT;
  // CHAR>: true while each character's CHAR-INT is greater than the next one's
  public final LispObject execute(LispObject[] args){
    LispObject[] processedArgs = processArgs(args, null);

    LispObject result;

    final LispThread thread = LispThread.currentThread();
    // first-arg
    LispObject previous = processedArgs[0];
    // rest-args
    LispObject rest = processedArgs[1];
    if(Lisp.interrupted) {
      Lisp.handleInterrupt();
    }
    // With a single argument the rest list is empty, the loop never runs, and the result is T.
    while(rest instanceof Cons) {
      if(Lisp.interrupted) {
        Lisp.handleInterrupt();
      }
      // (CHAR-INT previous-arg)
      LispObject previousCode = thread.execute(CHAR_INT, previous);
      // current-arg
      LispObject current = rest.car();
      // (CHAR-INT current-arg)
      LispObject currentCode = thread.execute(CHAR_INT, current);
      // Equal codes also fail: #\c #\c gives 99 <= 99, so the result is NIL.
      if(previousCode.isLessThanOrEqualTo(currentCode)) {
        result = Lisp.NIL;
        thread._values = null;
        return result;
      }
      previous = current;
      rest = rest.cdr();
    }
    result = Lisp.T;
    thread._values = null;
    return result;
  }
};
