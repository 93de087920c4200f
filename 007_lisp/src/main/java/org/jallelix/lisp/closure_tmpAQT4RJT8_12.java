/*
 * Matches a fixed run of characters, with its length in slot 0, the characters in slot 1 and the
 * continuation in slot 2. It compares *STR* from the start index against the run. If every
 * character agrees, it calls the continuation with the index just past the run.
 */
package org.jallelix.lisp;

public final class closure_tmpAQT4RJT8_12 extends CompiledClosure
  {
    static final Symbol END_SYM = Lisp.internInPackage("*END*", "LISPBUILDER-REGEX");
    static final Symbol STR_SYM = Lisp.internInPackage("*STR*", "LISPBUILDER-REGEX");
    static final Symbol CHAR_NE_SYM = Symbol.CHAR_NE;

    public LispObject execute(LispObject startObj)
      {
        LispThread _thread = LispThread.currentThread();
        ClosureBinding[] ctx = super.ctx;
        int start = startObj.intValue();
        // Computes the end of the run in *STR*. With length 3 and start 2 it is 5, and *END* must
        // be at least 5 for any comparison to happen.
        int end = (int) (start + ctx[0].value.longValue());
        if (END_SYM.symbolValue(_thread).isGreaterThanOrEqualTo(end))
          {
            int endchars;
            int position = start;
            endchars = 0;
            int endcharsLen = ctx[0].value.intValue();
            // A zero length makes end equal start, which skips the loop, so the continuation gets
            // start unchanged.
            if (position < end)
              for (; endchars < endcharsLen; endchars++)
                {
                  if (CHAR_NE_SYM.execute(STR_SYM.symbolValue(_thread).CHAR(position),
                                          ctx[1].value.CHAR(endchars)) != Lisp.NIL)
                    {
                      _thread._values = null;
                      return Lisp.NIL;
                    }
                  ++position;
                  // position and endchars advance together, so both limits stop the loop after the
                  // same count.
                  if (position >= end)
                    break;
                }
            LispObject result = ctx[2].value.execute(LispInteger.getInstance(position));
            _thread._values = null;
            return result;
          }
        return Lisp.NIL;
      }

    public closure_tmpAQT4RJT8_12()
      {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0], false, false, null));
      }

    private closure_tmpAQT4RJT8_12(ArgumentListProcessor processor)
      {
        super(processor);
        processor.setFunction(this);
      }

  }
