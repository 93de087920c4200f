/*
 * Rewrites a SCAN-STR call form at compile time: it checks the keyword arguments, then builds a
 * SCAN-STR-ALL-PARMS form whose nine arguments are the matcher and string forms followed by each
 * keyword value or a default form. Supplied keywords are detected before validation and looked up
 * after it. Each default is built as code rather than computed, so it is evaluated where the
 * expanded call runs.
 */
package org.jallelix.lisp;

// Compiler macro for SCAN-STR: expands a call into SCAN-STR-ALL-PARMS with
// every keyword argument filled in.

public final class regex_tmp3GQSL96S_23 extends CompiledPrimitive {

    static final Symbol SCAN_STR_ALL_PARMS = 
        Lisp.internInPackage("SCAN-STR-ALL-PARMS", "LISPBUILDER-REGEX");
    static final Symbol BACKQ_LIST = 
        Lisp.internInPackage("BACKQ-LIST", "SYSTEM");
    static final Symbol HOOKS_KEYWORD = 
        Lisp.internKeyword("HOOKS");
    static final Symbol ACCEPTFN_KEYWORD = 
        Lisp.internKeyword("ACCEPTFN");
    /**
     * This is the shared tail of every defaulted (= START 0) form, so all expansions share this
     * cons and none may modify it in place.
     */
    static final LispObject ZERO_LIST =
        Lisp.readObjectFromString("(0)");
    static final Symbol EQUALS_SYMBOL = 
        Symbol.EQUALS;
    static final Symbol LENGTH_SYMBOL = 
        Symbol.LENGTH;
    static final LispInteger FIXNUM_ZERO =
        Fixnum.constants[0];
    static final Symbol MATCHER_NUMREGS = 
        Lisp.internInPackage("MATCHER-NUMREGS", "LISPBUILDER-REGEX");
    static final Symbol MAKE_REGS = 
        Lisp.internInPackage("MAKE-REGS", "LISPBUILDER-REGEX");
    static final Symbol LOOKUP_KEYWORD = 
        Lisp.internInPackage("LOOKUP-KEYWORD", "SYSTEM");
    static final Symbol INFO_KEYWORD = 
        Lisp.internKeyword("INFO");
    static final Symbol PROBLEM_KEYWORD = 
        Lisp.internKeyword("PROBLEM");
    static final Symbol SCAN_STR = 
        Lisp.internInPackage("SCAN-STR", "LISPBUILDER-REGEX");
    static final Symbol NAME_KEYWORD = 
        Keyword.NAME;
    static final Symbol DEFMACRO_SYMBOL = 
        Symbol.DEFMACRO;
    static final Symbol KIND_KEYWORD = 
        Lisp.internKeyword("KIND");
    static final Symbol BROKEN_KEY_LIST_ERROR = 
        Lisp.internInPackage("DEFMACRO-LAMBDA-LIST-BROKEN-KEY-LIST-ERROR", "SYSTEM");
    static final Symbol LIST_SYMBOL = 
        Symbol.LIST;
    /**
     * These are the keywords VERIFY-KEYWORDS checks the call's key list against.
     */
    static final LispObject KEY_LIST =
        Lisp.readObjectFromString("(:HOOKS :ACCEPTFN :END-IS-ANCHOR :START-IS-ANCHOR :LENGTH :START :REGS)");
    static final Symbol VERIFY_KEYWORDS = 
        Lisp.internInPackage("VERIFY-KEYWORDS", "SYSTEM");
    static final Symbol END_IS_ANCHOR_KEYWORD = 
        Lisp.internKeyword("END-IS-ANCHOR");
    static final Symbol START_IS_ANCHOR_KEYWORD = 
        Lisp.internKeyword("START-IS-ANCHOR");
    static final Symbol LENGTH_KEYWORD = 
        Lisp.internKeyword("LENGTH");
    static final Symbol START_KEYWORD = 
        Keyword.START;
    static final Symbol REGS_KEYWORD = 
        Lisp.internKeyword("REGS");
    static final Symbol KEYWORD_SUPPLIED_P = 
        Lisp.internInPackage("KEYWORD-SUPPLIED-P", "SYSTEM");

    /**
     * arg0 is the whole call form and arg1 the environment, which is not used; for (SCAN-STR m s
     * :START 2), cdddr gives (:START 2).
     */
    public final LispObject execute(LispObject arg0, LispObject arg1)
    {
         LispThread thread = LispThread.currentThread();

         LispObject form = arg0;
         LispObject args = form.cdr().cdr().cdr();
         // Each flag decides below whether the keyword's own form or a default form goes into the
         // expansion.
         LispObject regsp = thread.execute(KEYWORD_SUPPLIED_P, 
           REGS_KEYWORD, args);
         LispObject specifiedp = thread.execute(KEYWORD_SUPPLIED_P, 
             START_KEYWORD, args);
         LispObject lengthp = thread.execute(KEYWORD_SUPPLIED_P, 
            LENGTH_KEYWORD, args);
         LispObject startp = thread.execute(KEYWORD_SUPPLIED_P, 
            START_IS_ANCHOR_KEYWORD, args);
         LispObject endp = thread.execute(KEYWORD_SUPPLIED_P, 
            END_IS_ANCHOR_KEYWORD, args);

         thread._values = null;
         LispObject problem = null;
         LispObject info = null;
         LispObject verified = thread.execute(VERIFY_KEYWORDS, 
           args, KEY_LIST, Lisp.NIL);
         LispObject[] values = thread._values;
         if (values == null || values.length < 2)
           values = thread.getValues(verified, 2);
         {
           problem = values[0];
           info = values[1];

           thread._values = null;
         } // end of multiple-value-setq

         // When VERIFY-KEYWORDS reports a problem, the form is returned unchanged, which leaves
         // the call as an ordinary SCAN-STR call instead of expanding it.
         if (problem != Lisp.NIL)
         {
           LispObject[] error_args = new LispObject[9];
           error_args[0] = BROKEN_KEY_LIST_ERROR;
           error_args[1] = KIND_KEYWORD;
           error_args[2] = DEFMACRO_SYMBOL;
           error_args[3] = NAME_KEYWORD;
           error_args[4] = SCAN_STR;
           error_args[5] = PROBLEM_KEYWORD;
           error_args[6] = problem;
           error_args[7] = INFO_KEYWORD;
           error_args[8] = info;
           thread.execute(LIST_SYMBOL, error_args);

           thread._values = null;
           return form;
         } // end of if
         LispObject matcher = null;
         LispObject str = null;
         LispObject regs = null;
         LispObject start = null;
         LispObject length = null;
         LispObject start_is_anchor = null;
         LispObject end_is_anchor = null;
         LispObject acceptfn = null;
         LispObject hooks = null;
         matcher = form.cadr();
         str = form.cdr().cadr();
         if (regsp != Lisp.NIL)
           regs = thread.execute(LOOKUP_KEYWORD, REGS_KEYWORD, args);
         else
          regs = new Cons(MAKE_REGS, new Cons(new Cons(MATCHER_NUMREGS, new Cons(matcher))));

         if (specifiedp != Lisp.NIL)
           start = thread.execute(LOOKUP_KEYWORD, START_KEYWORD, args);
         else
          start = FIXNUM_ZERO;

         if (lengthp != Lisp.NIL)
           length = thread.execute(LOOKUP_KEYWORD, LENGTH_KEYWORD, args);
         else
          length = new Cons(LENGTH_SYMBOL, new Cons(str));

         if (startp != Lisp.NIL)
           start_is_anchor = thread.execute(LOOKUP_KEYWORD, START_IS_ANCHOR_KEYWORD, args);
         else
          start_is_anchor = new Cons(EQUALS_SYMBOL, new Cons(start, ZERO_LIST));

         if (endp != Lisp.NIL)
           end_is_anchor = thread.execute(LOOKUP_KEYWORD, END_IS_ANCHOR_KEYWORD, args);
         else
          end_is_anchor = new Cons(EQUALS_SYMBOL, new Cons(length, new Cons(new Cons(LENGTH_SYMBOL, 
                                          new Cons(str)))));

         // ACCEPTFN and HOOKS are looked up without a supplied check.
         acceptfn = thread.execute(LOOKUP_KEYWORD, ACCEPTFN_KEYWORD, args);
         hooks = thread.execute(LOOKUP_KEYWORD, HOOKS_KEYWORD, args);
         thread._values = null;
         // For example, (SCAN-STR m s :START 2) expands to (SCAN-STR-ALL-PARMS m s (MAKE-REGS
         // (MATCHER-NUMREGS m)) 2 (LENGTH s) (= 2 0) (= (LENGTH s) (LENGTH s))), followed by the
         // two looked-up values.
         LispObject[] expansion = new LispObject[10];
         expansion[0] = SCAN_STR_ALL_PARMS;
         expansion[1] = matcher;
         expansion[2] = str;
         expansion[3] = regs;
         expansion[4] = start;
         expansion[5] = length;
         expansion[6] = start_is_anchor;
         expansion[7] = end_is_anchor;
         expansion[8] = acceptfn;
         expansion[9] = hooks;
         return thread.execute(BACKQ_LIST, expansion);

    }

   public regex_tmp3GQSL96S_23()
   {
      super(Lisp.NIL, 
       Lisp.readObjectFromString("(#6? #7?)"));
   }

}
