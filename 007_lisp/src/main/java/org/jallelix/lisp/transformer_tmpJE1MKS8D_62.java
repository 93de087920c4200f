/*
 * Expands the TRANSFORM-DELETE-MAC macro: a call (TRANSFORM-DELETE-MAC (tab where) tree . body)
 * becomes (TREE-NODE-APPLY tree '(DELETE-STATEMENT--SEARCHED 0) #'(LAMBDA (#:DELETE-TOKn
 * #:FROM-TOKn tab where) . body)), once the second element is confirmed to be a two-element list.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transformer_tmpJE1MKS8D_62 extends CompiledPrimitive {
    static final Symbol ERROR = Symbol.ERROR;
    static final Symbol KIND = internKeyword("KIND");
    static final Symbol LAMBDA_LIST = internKeyword("LAMBDA-LIST");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol NAME = Keyword.NAME;
    static final Symbol OBJECT = Keyword.OBJECT;
    static final Symbol DEFMACRO_BOGUS_SUBLIST_ERROR = internInPackage("DEFMACRO-BOGUS-SUBLIST-ERROR", "SYSTEM"),
    LENGTH = Symbol.LENGTH,
    TREE_NODE_APPLY = internInPackage("TREE-NODE-APPLY", "FCDB"),
    FUNCTION = Symbol.FUNCTION,
    LAMBDA = Symbol.LAMBDA,
    GENSYM = Symbol.GENSYM,
    TRANSFORM_DELETE_MAC = internInPackage("TRANSFORM-DELETE-MAC", "FCDB");
    static final AbstractString DELETE_TOK = new SimpleString("DELETE-TOK"),
    FROM_TOK = new SimpleString("FROM-TOK");
    static final LispInteger TWO = Fixnum.constants[2];
    static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    /**
     * Read with a leading quote, so the expansion carries (QUOTE (DELETE-STATEMENT--SEARCHED 0))
     * and the pattern is not evaluated as a call.
     */
    static final LispObject DELETE_STATEMENT_SEARCHED = Lisp
            .readObjectFromString("'(DELETE-STATEMENT--SEARCHED 0)"),
    TAB_WHERE_LAMBDA_LIST = Lisp.readObjectFromString("(TAB WHERE)");

    public transformer_tmpJE1MKS8D_62() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#0? #1?)"));
    }

    @Override
    public final LispObject execute(LispObject form, LispObject env) {
        final LispThread thread = LispThread.currentThread();
        // A non-list in the sublist position is reported through ERROR with a
        // DEFMACRO-BOGUS-SUBLIST-ERROR naming the macro and the expected (TAB WHERE) lambda list.
        LispObject lambdaList = form.cadr(),
        tabWhere = lambdaList.listp() ? lambdaList :
            thread.execute(ERROR, new LispObject[] {
                    DEFMACRO_BOGUS_SUBLIST_ERROR,
                    KIND, DEFMACRO, NAME, TRANSFORM_DELETE_MAC,
                    OBJECT, lambdaList,
                    LAMBDA_LIST, TAB_WHERE_LAMBDA_LIST});
        // The sublist must have exactly two elements; TWO is passed as both the minimum and
        // maximum count.
        if (((Fixnum)thread.execute(LENGTH, tabWhere)).value != 2)
            thread.execute(ARG_COUNT_ERROR,
                    DEFMACRO,
                    TRANSFORM_DELETE_MAC,
                    tabWhere, TAB_WHERE_LAMBDA_LIST,
                    TWO, TWO);
        LispObject tab = tabWhere.car(),
        where_clause = tabWhere.cadr(),
        tree = form.cdr().cadr(),
        absorbed_kids = form.cdr().cdr().cdr(), // body
        statement_searcher = new Cons(FUNCTION,
                new Cons(new Cons(LAMBDA,
                        new Cons(new Cons(thread.execute(GENSYM, DELETE_TOK),
                                new Cons(thread.execute(GENSYM, FROM_TOK),
                                        new Cons(tab,
                                                new Cons(where_clause)))),
                                absorbed_kids))));
        return new Cons(TREE_NODE_APPLY,
                new Cons(tree,
                        new Cons(DELETE_STATEMENT_SEARCHED,
                                new Cons(statement_searcher))));
    }
}
