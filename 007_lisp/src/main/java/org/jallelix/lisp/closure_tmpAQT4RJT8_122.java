/*
 * Matches one character, read with SCHAR, whose class test in slot 0 returns NIL, then calls the
 * continuation in slot 1 at the next index. An index at or past *END*, or a non-NIL test, yields
 * NIL.
 */
package org.jallelix.lisp;

public final class closure_tmpAQT4RJT8_122 extends CompiledClosure
  {
    static final Symbol END_SYM = Lisp.internInPackage("*END*", "LISPBUILDER-REGEX");
    static final Symbol STR_SYM = Lisp.internInPackage("*STR*", "LISPBUILDER-REGEX");

    public LispObject execute(LispObject indexObj)
      {
        LispThread _thread = LispThread.currentThread();
        ClosureBinding[] ctx = super.ctx;
        int index = indexObj.intValue();
        if (END_SYM.symbolValue(_thread).isGreaterThan(index))
          {
            LispObject classfnRes = ctx[0].value.execute(STR_SYM.symbolValue(_thread).SCHAR(index));
            _thread._values = null;
            // The test is inverted. With *STR* "a1" and a digit test, index 0 gives NIL from the
            // test, so matching goes on at index 1.
            if (classfnRes == Lisp.NIL)
              return ctx[1].value.execute(LispInteger.getInstance(index + 1L));
          }
        return Lisp.NIL;
      }

    public closure_tmpAQT4RJT8_122()
      {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0], false, false, null));
      }

    private closure_tmpAQT4RJT8_122(ArgumentListProcessor processor)
      {
        super(processor);
        processor.setFunction(this);
      }

  }
