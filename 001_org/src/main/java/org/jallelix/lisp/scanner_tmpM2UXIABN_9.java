/*
 * Runs as the case-sensitive closure that CREATE-CHAR-SEARCHER returns. It scans *STRING* from the
 * start position up to *END-POS* and returns the first index whose char is identical to CHR's, or
 * NIL. Instead of calling CHAR=, it compares Java chars directly.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Case-sensitive char searcher; the closed-over CHR is compared
// with CHAR= against *STRING* from START-POS below *END-POS*.
public final class scanner_tmpM2UXIABN_9 extends CompiledClosure
{
  static final Symbol END_POS_VAR =
    Lisp.internInPackage("*END-POS*", "CL-PPCRE");

  static final Symbol STRING_VAR =
    Lisp.internInPackage("*STRING*", "CL-PPCRE");

  @Override
  public final LispObject execute(final LispObject startPos)
  {
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] closureBindings = ctx;
    final int startPosInt = startPos.intValue();
    // A negative start returns NIL without touching *STRING* or *END-POS*.
    if ((LispInteger.getInstance(startPosInt).minusp() ? NIL : T)
        != NIL)
      {
        // The end bound is fixed before the loop. A start at or beyond it yields NIL.
        final int endPosInt = END_POS_VAR.symbolValue(thread).intValue();
        Symbol block = Lisp.NIL;
        for(int i = startPosInt; i < endPosInt; i++)
          {
            // The cast requires *STRING* to be an AbstractString, and CHR must be a LispCharacter
            // for the comparison below.
            char chr = ((AbstractString)STRING_VAR.symbolValue(thread)).charAt(i);
            final LispObject blockLordOfRing;
            // Exact char equality, so case matters. In "xAx" from 0 to 3, CHR #\A gives 1 and CHR
            // #\a gives NIL.
            if ((blockLordOfRing =
                   ((chr != ((LispCharacter)closureBindings[0].value)
                     .value
                     ? NIL : T) != NIL
                    ? LispInteger.getInstance(i) : Lisp.NIL))
                == NIL)
              {
                continue;
              }
            else
              {
                // Resets _values so only the single index is returned.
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

  public scanner_tmpM2UXIABN_9()
  {
      this(new ArgumentListProcessor(null,
                                     1, new ArgumentListProcessor.OptionalParam[0],
                                     new ArgumentListProcessor.KeywordParam[0],
                                     false, false, null));
  }

  private scanner_tmpM2UXIABN_9(ArgumentListProcessor processor)
  {
      super(processor);
      processor.setFunction(this);
  }
}
