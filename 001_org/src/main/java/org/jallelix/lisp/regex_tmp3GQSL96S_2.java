/*
 * Runs a fixed pipeline over a regex parse tree: count registers, optionally simplify, select
 * instructions, generate an instruction list with closure info, build and link closures, then wrap
 * an init closure in an anchored matcher. Each stage is a Lisp function called through the current
 * thread, and each stage's output feeds the next, so the order of calls in execute matters. The
 * constructor fills the shared NULL_FN that execute uses to drop empty init functions.
 */
package org.jallelix.lisp;

// Compiles a regex parse tree into an anchored matcher. Returns the matcher,
// the number of registers and the (possibly simplified) tree.

public final class regex_tmp3GQSL96S_2 extends CompiledClosure {
    static final LispObject FORMAT_MAX_REGNUM_FN =
        new regex_tmp3GQSL96S_3();
    static final LispObject FORMAT_RULE_FN =
        new regex_tmp3GQSL96S_4();
    static final LispObject FORMAT_SEPARATOR_FN =
        new regex_tmp3GQSL96S_5();
    static final LispObject FORMAT_INSTR_FN =
        new regex_tmp3GQSL96S_6();
    static final Symbol MAKE_ANCHORED_MATCHER = 
        Lisp.internInPackage("MAKE-ANCHORED-MATCHER", "LISPBUILDER-REGEX");
    static final Symbol RESOLVE_INSTR = 
        Lisp.internInPackage("RESOLVE-INSTR", "LISPBUILDER-REGEX");
    static final Symbol CLOSURE_INFO_INITFN = 
        Lisp.internInPackage("CLOSURE-INFO-INITFN", "LISPBUILDER-REGEX");
    static final Symbol LIST_SYMBOL = 
        Symbol.LIST;
    static final Symbol MAP_SYMBOL = 
        Symbol.MAP;
    /**
     * Holds the function of NULL, which REMOVE-IF uses as its predicate to drop NIL init
     * functions.
     */
    static LispObject NULL_FN;
    static final Symbol REMOVE_IF_SYMBOL = 
        Symbol.REMOVE_IF;
    static final Symbol MAKE_INIT_CLOSURE = 
        Lisp.internInPackage("MAKE-INIT-CLOSURE", "LISPBUILDER-REGEX");
    static final Symbol LINK_CLOSURES = 
        Lisp.internInPackage("LINK-CLOSURES", "LISPBUILDER-REGEX");
    static final Symbol GEN_CLOSURES = 
        Lisp.internInPackage("GEN-CLOSURES", "LISPBUILDER-REGEX");
    static final Symbol PPRINT_SYMBOL = 
        Symbol.PPRINT;
    static final Symbol FORMAT_SYMBOL = 
        Symbol.FORMAT;
    static final Symbol REGEX_COMPILE_VERBOSE = 
        Lisp.internInPackage("*REGEX-COMPILE-VERBOSE*", "LISPBUILDER-REGEX");
    static final Symbol GEN_INSTR_LIST = 
        Lisp.internInPackage("GEN-INSTR-LIST", "LISPBUILDER-REGEX");
    static final Symbol SELECT_INSTRUCTIONS = 
        Lisp.internInPackage("SELECT-INSTRUCTIONS", "LISPBUILDER-REGEX");
    static final Symbol OPTIMIZE_REGEX_TREE = 
        Lisp.internInPackage("OPTIMIZE-REGEX-TREE", "LISPBUILDER-REGEX");
    static final Symbol COMPUTE_MAX_REGNUM = 
        Lisp.internInPackage("COMPUTE-MAX-REGNUM", "LISPBUILDER-REGEX");

    public final LispObject execute(LispObject[] lambda_args)
    {
        // After processing, slot 0 holds the tree and slot 1 the SIMPLIFYP keyword, which defaults
        // to T.
        lambda_args = processArgs(lambda_args, null);

        LispThread thread = LispThread.currentThread();
        LispObject tree = lambda_args[0];
        LispObject max_regnum = thread.execute(COMPUTE_MAX_REGNUM, tree);

        // Clearing the thread's multiple values after a call stops them from being read as the
        // values of a later call, such as the two-value read below.
        thread._values = null;
        // The count is one more than the highest register number: a highest number of 2 gives 3
        // registers.
        max_regnum = max_regnum.incr();
        // Only a NIL SIMPLIFYP skips optimization, and the tree that is printed and returned is
        // then the optimized one.
        if (lambda_args[1] == Lisp.NIL) ;
        else {
         tree = thread.execute(OPTIMIZE_REGEX_TREE, tree);
        } // end of if
        LispObject instructions = thread.execute(SELECT_INSTRUCTIONS, tree);
        LispObject instr_list = null;
        LispObject info_gen = null;
        thread._values = null;
        LispObject gen_result = thread.execute(GEN_INSTR_LIST, instructions);
        {
          // Uses the thread's value array when it holds both values; otherwise getValues derives
          // them from the primary result.
          LispObject[] listVals = thread._values;
          if (listVals == null || listVals.length < 2)
           listVals = thread.getValues(gen_result, 2);

          instr_list  = listVals[0];
          info_gen    = listVals[1];
          thread._values = null;
        } // end of setq
        // Dump the intermediate stages when *REGEX-COMPILE-VERBOSE* is set.
        if (REGEX_COMPILE_VERBOSE.symbolValue(thread) != Lisp.NIL) {
          thread.execute(FORMAT_SYMBOL, Lisp.T, FORMAT_MAX_REGNUM_FN, 
            max_regnum);
          thread.execute(FORMAT_SYMBOL, Lisp.T, FORMAT_RULE_FN);
          thread.execute(PPRINT_SYMBOL, tree);
          thread.execute(FORMAT_SYMBOL, Lisp.T, FORMAT_SEPARATOR_FN);
          thread.execute(PPRINT_SYMBOL, instructions);
          thread.execute(FORMAT_SYMBOL, Lisp.T, FORMAT_INSTR_FN, instr_list);

          thread._values = null;
          thread.execute(PPRINT_SYMBOL, info_gen);
        } // end of if
        thread._values = null;
        // Closures are built from the closure info, and LINK-CLOSURES runs on them before their
        // init functions are collected and before RESOLVE-INSTR receives them.
        LispObject closures = thread.execute(GEN_CLOSURES, info_gen);

        thread._values = null;
        thread.execute(LINK_CLOSURES, closures);
        thread._values = null;
        Symbol operator = MAKE_INIT_CLOSURE;
        LispObject func = CLOSURE_INFO_INITFN.getSymbolFunctionOrDie();
        // MAP with result type LIST yields one entry per closure, in closure order, and REMOVE-IF
        // then filters that list.
        LispObject ultra_temp = thread.execute(MAP_SYMBOL, LIST_SYMBOL, 
         func, closures);
        LispObject initfns = thread.execute(REMOVE_IF_SYMBOL, NULL_FN, 
         ultra_temp);
        LispObject result = thread.execute(RESOLVE_INSTR, closures, 
         instr_list);

        LispObject init_closure = null;
        thread._values = null;
        init_closure = thread.execute(operator, initfns, result);
        thread._values = null;
        LispObject anchored_matcher = thread.execute(MAKE_ANCHORED_MATCHER, 
         init_closure);

        thread._values = null;
        // Returns three values: the matcher, the register count and the tree.
        return thread.setValues(anchored_matcher, max_regnum, tree);
    }

   public regex_tmp3GQSL96S_2()
   {
      // Takes one required argument, no optionals and one keyword, SIMPLIFYP, whose default T is
      // read from a string.
      super(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] {

      },    new ArgumentListProcessor.KeywordParam[] {

        new ArgumentListProcessor.KeywordParam(false, 
              Lisp.readObjectFromString("T"), 
              Lisp.internKeyword("SIMPLIFYP")) 

      },    true, false, null));
         getArgumentListProcessor().setFunction(this);

    {
               // Runs on each construction and reassigns the shared static.
               NULL_FN = Symbol.NULL.getSymbolFunctionOrDie().resolve();
    }
   }

}
