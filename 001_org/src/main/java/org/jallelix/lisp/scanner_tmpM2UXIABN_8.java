/*
 * Runs as the closure that CREATE-CHAR-SEARCHER returns. It takes one start position and returns
 * the first matching index as an integer, or NIL. *STRING* and *END-POS* are read from the calling
 * thread's dynamic bindings, and CHR comes from closure slot 0.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Case-insensitive char searcher; the closed-over CHR is compared
// with CHAR-EQUAL against *STRING* from START-POS below *END-POS*.
public final class scanner_tmpM2UXIABN_8 extends CompiledClosure
{
    final static Symbol END_POS_VAR =
      Lisp.internInPackage("*END-POS*", "CL-PPCRE");
    final static Symbol STRING_VAR =
      Lisp.internInPackage("*STRING*", "CL-PPCRE");

  @Override
  public final LispObject execute(final LispObject startPos)
  {
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] closureBindings = ctx;
    final int startPosInt = startPos.intValue();
    // A negative start returns NIL at once, without reading either special variable.
    if ((LispInteger.getInstance(startPosInt).minusp() ? NIL : T)
        != NIL)
      {
        // *END-POS* is read once before the loop, while *STRING* is read again on every step. When
        // start is at or past the end, the loop never runs and the result is NIL.
        final int endPosInt = END_POS_VAR.symbolValue(thread).intValue();
        Symbol block = Lisp.NIL;
        for (int i = startPosInt; i < endPosInt; i++)
          {
            final LispObject blockLordOfRing;
            // Example: with *STRING* "xAx", CHR #\a, start 0 and end 3, index 0 fails and index 1
            // passes CHAR-EQUAL, so 1 is returned.
            if ((blockLordOfRing = (Symbol.CHAR_EQUAL.execute(STRING_VAR.symbolValue(thread).SCHAR(i),
                                                              closureBindings[0].value)
                                    != NIL
                                    ? LispInteger.getInstance(i) : Lisp.NIL))
                == NIL)
              {
                continue;
              }
            else
              {
                // Clearing _values makes the caller see exactly one value, the index.
                thread._values = null;
                return blockLordOfRing;
              }
          }
        return Lisp.NIL;
      }
    else
      {
        return Lisp.NIL;
      }
  }

  public scanner_tmpM2UXIABN_8()
  {
      this(new ArgumentListProcessor(null,
                                     1, new ArgumentListProcessor.OptionalParam[0],
                                     new ArgumentListProcessor.KeywordParam[0],
                                     false, false, null));
  }

  private scanner_tmpM2UXIABN_8(ArgumentListProcessor processor)
  {
      super(processor);
      processor.setFunction(this);
  }
}
