/*
 * Resolves each optional keyword of SCAN-STR to a concrete value, passes all nine arguments to
 * SCAN-STR-ALL-PARMS and returns its result. Keywords declared with a true flag get a flag slot
 * right after their value. That is why execute reads index 3 for REGS, 6 for LENGTH, 8 for
 * START-IS-ANCHOR and 10 for END-IS-ANCHOR, and why START, ACCEPTFN and HOOKS take single slots.
 */
package org.jallelix.lisp;

// SCAN-STR: fills in defaults for the keyword arguments and calls
// SCAN-STR-ALL-PARMS.

public final class regex_tmp3GQSL96S_21 extends CompiledClosure {
    static final Symbol MAKE_REGS = 
        Lisp.internInPackage("MAKE-REGS", "LISPBUILDER-REGEX");
    static final Symbol MATCHER_SYMBOL = 
        Lisp.internInPackage("MATCHER", "LISPBUILDER-REGEX");
    static final Symbol LENGTH_SYMBOL = 
        Symbol.LENGTH;
    static final Symbol SCAN_STR_ALL_PARMS = 
        Lisp.internInPackage("SCAN-STR-ALL-PARMS", "LISPBUILDER-REGEX");
    static final Symbol REQUIRE_TYPE = 
        Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    public final LispObject execute(LispObject[] lambda_args)
    {
        lambda_args = processArgs(lambda_args, null);

        LispThread thread = LispThread.currentThread();
        LispObject regs = null;
        // Without :REGS, REQUIRE-TYPE first checks the matcher against MATCHER so that its slot is
        // only read from a matcher, and then MAKE-REGS builds registers from that slot.
        if (lambda_args[3] != Lisp.NIL)
          regs = lambda_args[2];
        else
        {
          thread.execute(REQUIRE_TYPE, lambda_args[0], MATCHER_SYMBOL);
          regs = thread.execute(MAKE_REGS, lambda_args[0].getSlotValue_2());
        }

        LispObject str_end = null;
        // The default end is the string's full length.
        if (lambda_args[6] != Lisp.NIL)
          str_end = lambda_args[5];
        else
          str_end = thread.execute(LENGTH_SYMBOL, lambda_args[1]);

        LispObject start_is_anchor = null;
        // A defaulted START-IS-ANCHOR is T only when START is 0: :START 0 gives T and :START 3
        // gives NIL.
        if (lambda_args[8] != Lisp.NIL)
          start_is_anchor = lambda_args[7];
        else
          start_is_anchor = LispObject.getInstance(lambda_args[4].isEqualTo(0));

        LispObject end_is_anchor = null;
        if (lambda_args[10] != Lisp.NIL)
          end_is_anchor = lambda_args[9];
        else
        {
          // A defaulted END-IS-ANCHOR compares the end with the full string length: for a
          // 10-character string, :LENGTH 6 gives NIL and an omitted :LENGTH gives T.
          end_is_anchor = str_end.IS_E(thread.execute(LENGTH_SYMBOL, lambda_args[1]));

        } // end of if
        thread._values = null;
        // The order follows the SCAN-STR-ALL-PARMS lambda list, and ACCEPTFN and HOOKS pass
        // through with their NIL defaults.
        LispObject[] call_args = new LispObject[9];
        call_args[0] = lambda_args[0];
        call_args[1] = lambda_args[1];
        call_args[2] = regs;
        call_args[3] = lambda_args[4];
        call_args[4] = str_end;
        call_args[5] = start_is_anchor;
        call_args[6] = end_is_anchor;
        call_args[7] = lambda_args[11];
        call_args[8] = lambda_args[12];
        return thread.execute(SCAN_STR_ALL_PARMS, call_args);
    }

   public regex_tmp3GQSL96S_21()
   {
      super(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[] {

      },    new ArgumentListProcessor.KeywordParam[] {

          new ArgumentListProcessor.KeywordParam(true, 
              Lisp.NIL, 
              Lisp.internKeyword("REGS")) ,
          new ArgumentListProcessor.KeywordParam(false, 
              Lisp.readObjectFromString("0"), 
              Lisp.internKeyword("START")) ,
          new ArgumentListProcessor.KeywordParam(true, 
              Lisp.NIL, 
              Lisp.internKeyword("LENGTH")) ,
          new ArgumentListProcessor.KeywordParam(true, 
              Lisp.NIL, 
              Lisp.internKeyword("START-IS-ANCHOR")) ,
          new ArgumentListProcessor.KeywordParam(true, 
              Lisp.NIL, 
              Lisp.internKeyword("END-IS-ANCHOR")) ,
          new ArgumentListProcessor.KeywordParam(false, 
              Lisp.NIL, 
              Lisp.internKeyword("ACCEPTFN")) ,
          new ArgumentListProcessor.KeywordParam(false, 
              Lisp.NIL, 
              Lisp.internKeyword("HOOKS"))  

      },    true, false, null));
         getArgumentListProcessor().setFunction(this);

   }

}
