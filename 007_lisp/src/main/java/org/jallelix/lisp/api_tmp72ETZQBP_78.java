/*
 * Expands a DEFINE-PARSE-TREE-SYNONYM macro call. It receives the whole form and an environment,
 * checks that exactly two arguments follow the operator, and builds an EVAL-WHEN form that sets
 * the PARSE-TREE-SYNONYM of the quoted name to the quoted parse tree. Listing all three situations
 * makes the assignment take effect at compile time as well as at load and run time, so forms
 * compiled later in the same file already see the synonym.
 */
package org.jallelix.lisp;

// ============================================================================
public final class
    api_tmp72ETZQBP_78

            extends    CompiledPrimitive

// ============================================================================
{


    // State
    static final Symbol  QUOTE_SYMBOL      = Symbol.QUOTE;
    static final Symbol  PARSE_TREE_SYNONYM
            = Lisp.internInPackage("PARSE-TREE-SYNONYM", "CL-PPCRE");
    static final Symbol  SETF_SYMBOL       = Symbol.SETF;
    static final LispObject  EVAL_WHEN_WHENS
            = Lisp.readObjectFromString("(:COMPILE-TOPLEVEL :LOAD-TOPLEVEL :EXECUTE)");
    static final Symbol  EVAL_WHEN_SYMBOL  = Symbol.EVAL_WHEN;
    static final LispInteger  TWO
            = Fixnum.constants[2];
    static final LispObject  NAME_PARSE_TREE_LAMBDA
            = Lisp.readObjectFromString("(NAME PARSE-TREE)");
    static final Symbol  DEFINE_PARSE_TREE_SYNONYM
            = Lisp.internInPackage("DEFINE-PARSE-TREE-SYNONYM", "CL-PPCRE");
    static final Symbol  DEFMACRO_SYMBOL   = Symbol.DEFMACRO;
    static final Symbol  ARG_COUNT_ERROR
            = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol  LENGTH_SYMBOL     = Symbol.LENGTH;

    // ========================================================================
    // Runtime
    // ========================================================================
    @Override

  public final LispObject
    execute(
        LispObject form, LispObject env)
    {
        // (cdr form) is the argument list, and any length other than 2 is reported through
        // ARG-COUNT-ERROR with DEFMACRO, the macro name, the actual arguments, the lambda list
        // (NAME PARSE-TREE) and the bounds 2 and 2.
        if (((Fixnum)LENGTH_SYMBOL.execute(form.cdr())).value != 2)
            ARG_COUNT_ERROR.execute(
                DEFMACRO_SYMBOL, DEFINE_PARSE_TREE_SYNONYM, form.cdr(), NAME_PARSE_TREE_LAMBDA,
                TWO, TWO);

        // Third element of the form, e.g. BAR in (DEFINE-PARSE-TREE-SYNONYM FOO BAR).
        final LispObject parse_tree =
            form.cdr().cadr();
        // Second element of the form, FOO in that example.
        final LispObject name = form.cadr();

        // For the example this yields (EVAL-WHEN (:COMPILE-TOPLEVEL :LOAD-TOPLEVEL :EXECUTE) (SETF
        // (PARSE-TREE-SYNONYM 'FOO) 'BAR)); both operands are quoted, so neither is evaluated.
        return new Cons(EVAL_WHEN_SYMBOL,
            new Cons(EVAL_WHEN_WHENS,
        new Cons(new Cons(SETF_SYMBOL,
            new Cons(new Cons(PARSE_TREE_SYNONYM,
                new Cons(new Cons(QUOTE_SYMBOL,
                    new Cons(name)))),
            new Cons(new Cons(QUOTE_SYMBOL,
                new Cons(parse_tree))))))));
    }


    // ========================================================================
    // Construction
    // ========================================================================
    public api_tmp72ETZQBP_78()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#27? #28?)"));
    }
}
// api_tmp72ETZQBP_78
