/*
 * Runs the two front-end stages in order: PARSE-STR turns STR into an expression, then
 * COMPILE-EXPR-TO-MATCHER receives that expression together with the original string, and its
 * result is returned.
 */
package org.jallelix.lisp;

// TESTCOMP: parses STR and compiles the resulting expression to a matcher.

public final class regex_tmp3GQSL96S_28 extends CompiledPrimitive {
    static final Symbol PARSE_STR = 
        Lisp.internInPackage("PARSE-STR", "LISPBUILDER-REGEX");
    static final Symbol COMPILE_EXPR_TO_MATCHER = 
        Lisp.internInPackage("COMPILE-EXPR-TO-MATCHER", "LISPBUILDER-REGEX");

    public final LispObject execute(LispObject arg0)
    {

        LispThread thread = LispThread.currentThread();
        Symbol operator = COMPILE_EXPR_TO_MATCHER;
        LispObject arg1 = thread.execute(PARSE_STR, arg0);

        // Clears any extra values PARSE-STR left, so they are not mistaken for values of the
        // compile call.
        thread._values = null;
        return thread.execute(operator, arg1, arg0);
    }

   public regex_tmp3GQSL96S_28()
   {
      super(Lisp.internInPackage("TESTCOMP", "LISPBUILDER-REGEX"), 
            Lisp.readObjectFromString("(STR)"));
   }

}
