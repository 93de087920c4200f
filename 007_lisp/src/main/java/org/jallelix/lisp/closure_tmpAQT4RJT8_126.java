/*
 * Matches one character the way a dot does: any character when *DOT-MATCHES-NEWLINE* is non-NIL,
 * otherwise any character but newline. It then calls the continuation in slot 0 with the next
 * index. An out-of-range index gives NIL.
 */
package org.jallelix.lisp;

public final class closure_tmpAQT4RJT8_126 extends CompiledClosure
  {
    static final Symbol END_SYM = Lisp.internInPackage("*END*", "LISPBUILDER-REGEX");
    static final Symbol STR_SYM = Lisp.internInPackage("*STR*", "LISPBUILDER-REGEX");
    static final Symbol CHAR_NE_SYM = Symbol.CHAR_NE;

    static final Symbol DOT_MATCHES_NEWLINE_SYM =
      Lisp.internInPackage("*DOT-MATCHES-NEWLINE*", "LISPBUILDER-REGEX");

    static final LispCharacter NEWLINE = LispCharacter.getInstance('\n');

    public LispObject execute(LispObject indexObj)
      {
        LispThread _thread = LispThread.currentThread();
        ClosureBinding[] ctx = super.ctx;
        int index = indexObj.intValue();
        if (END_SYM.symbolValue(_thread).isGreaterThan(index))
          {
            // The || short-circuits, so when *DOT-MATCHES-NEWLINE* is set the character is not
            // read at all. When it is NIL, a newline at index 2 yields NIL, while 'x' there
            // continues at 3.
            if (DOT_MATCHES_NEWLINE_SYM.symbolValue(_thread) != Lisp.NIL ||
                CHAR_NE_SYM.execute(STR_SYM.symbolValue(_thread).SCHAR(index),
                                    NEWLINE) != Lisp.NIL)
              return ctx[0].value.execute(LispInteger.getInstance(index + 1L));
          }
        return Lisp.NIL;
      }

    public closure_tmpAQT4RJT8_126()
      {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0], false, false, null));
      }

    private closure_tmpAQT4RJT8_126(ArgumentListProcessor processor)
      {
        super(processor);
        processor.setFunction(this);
      }

  }
