/*
 * Matches one character of *STR* that is absent from the vector in slot 0, then continues by
 * calling the function in slot 1 at the next index. It returns NIL when the index is at or past
 * *END* or when the character is in the vector.
 */
package org.jallelix.lisp;

public final class closure_tmpAQT4RJT8_115 extends CompiledClosure
  {
    static final Symbol END_SYM = Lisp.internInPackage("*END*", "LISPBUILDER-REGEX");

    static final Symbol STR_SYM = Lisp.internInPackage("*STR*", "LISPBUILDER-REGEX");

    static final Symbol VECTOR_FIND_SYM = Lisp.internInPackage("VECTOR-FIND*", "SYSTEM");
    static final LispObject ZERO = Fixnum.getInstance(0);
    static final Symbol LENGTH_SYM = Symbol.LENGTH;

    public LispObject execute(LispObject indexObj)
      {
        LispThread _thread = LispThread.currentThread();
        ClosureBinding[] ctx = super.ctx;
        int index = indexObj.intValue();
        // This is the bounds check. With *END* 3, index 3 fails and yields NIL, while index 2
        // reads the last character.
        if (END_SYM.symbolValue(_thread).isGreaterThan(index))
          {
            LispObject matchChar = STR_SYM.symbolValue(_thread).CHAR(index);
            LispObject targetSet = ctx[0].value;
            // The search covers the whole vector, from 0 to its length. A NIL result means the
            // character is not in it.
            LispObject vecFindRes = VECTOR_FIND_SYM.execute(matchChar, targetSet, Lisp.NIL, Lisp.NIL, Lisp.NIL, ZERO,
                                                            LENGTH_SYM.execute(targetSet), Lisp.NIL);
            if (vecFindRes == Lisp.NIL)
              return ctx[1].value.execute(LispInteger.getInstance(index + 1L));
          }
        return Lisp.NIL;
      }

    public closure_tmpAQT4RJT8_115()
      {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0], false, false, null)
          );
      }

    private closure_tmpAQT4RJT8_115(ArgumentListProcessor processor)
      {
        super(processor);
        processor.setFunction(this);
      }
  }
