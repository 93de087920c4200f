/*
 * Registers the generic function CREATE-NON-GREEDY-MATCHER by calling MOP's %DEFGENERIC with its
 * name, followed by keyword/value pairs for the lambda list (REPETITION NEXT-FN), a documentation
 * string and optimization declarations, all held in the constants below.
 */
package org.jallelix.lisp;

public final class repetition_closures_tmp54X119SP_106 extends CompiledPrimitive {
    public repetition_closures_tmp54X119SP_106() {
        super(NIL, NIL);
    }

    @Override
    public LispObject execute() {
        LispThread thread = LispThread.currentThread();
        LispObject result = thread.execute(DEFGENERIC_SYMBOL, CREATE_NON_GREEDY_MATCHER_SYMBOL, LAMBDA_LIST_KEYWORD, LAMBDA_LIST, DOCUMENTATION_KEYWORD, DOCUMENTATION, DECLARATIONS_KEYWORD, DECLARATIONS);
        // Clears the thread's multiple-value record so the caller sees only the primary result of
        // %DEFGENERIC.
        thread._values = null;
        return result;
    }

    static final Symbol DEFGENERIC_SYMBOL = internInPackage("%DEFGENERIC", "MOP");
    static final Symbol CREATE_NON_GREEDY_MATCHER_SYMBOL = internInPackage("CREATE-NON-GREEDY-MATCHER", "CL-PPCRE");
    static final Symbol LAMBDA_LIST_KEYWORD = internKeyword("LAMBDA-LIST");
    static final LispObject LAMBDA_LIST = readObjectFromString("(REPETITION NEXT-FN)");
    static final Symbol DOCUMENTATION_KEYWORD = internKeyword("DOCUMENTATION");
    static final AbstractString DOCUMENTATION = new SimpleString("Creates a closure which tries to match REPETITION.\nIt is assumed that REPETITION is non-greedy and the minimal number of\nrepetitions is zero.");
    static final Symbol DECLARATIONS_KEYWORD = internKeyword("DECLARATIONS");
    /**
     * The reader labels the first 0 as #1= and each #1# reuses it, so SAFETY, SPACE and
     * COMPILATION-SPEED all get 0 while DEBUG gets 1.
     */
    static final LispObject DECLARATIONS = readObjectFromString("((OPTIMIZE SPEED (SAFETY #1=0) (SPACE #1# ) (DEBUG 1) (COMPILATION-SPEED #1# )))");
}
