/*
 * Expands a TRANSFORM-DELETE-MAC form into a TREE-NODE-APPLY call on node-name. The call carries
 * the path (DELETE-STATEMENT--SEARCHED 0) and a lambda whose four parameters are two fresh gensyms
 * followed by tab and where. The first macro argument must be a two-element list (tab where). A
 * non-list signals DEFMACRO-BOGUS-SUBLIST-ERROR, and a wrong length reaches ARG-COUNT-ERROR. Body
 * forms become the lambda body unchanged.
 */
package org.jallelix.lisp;

// ============================================================
// transform-delete-mac ((tab where) node-name &body body)
// ============================================================
public final class TransformDeleteMacro extends CompiledPrimitive {
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol NAME_KEYWORD = Keyword.NAME;
    static final Symbol TRANSFORM_DELETE_MAC = Lisp.internInPackage("TRANSFORM-DELETE-MAC", "FCDB");
    static final Symbol OBJECT_KEYWORD = Keyword.OBJECT;
    static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
    static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
    static final LispObject TAB_WHERE_LAMBDA_LIST =
        Lisp.readObjectFromString("(TAB WHERE)");
    static final Symbol DEFMACRO_BOGUS_SUBLIST_ERROR = Lisp.internInPackage("DEFMACRO-BOGUS-SUBLIST-ERROR", "SYSTEM");
    static final Symbol ERROR = Symbol.ERROR;
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final LispInteger ARG_COUNT = (LispInteger)Fixnum.constants[2];
    static final Symbol TREE_NODE_APPLY = Lisp.internInPackage("TREE-NODE-APPLY", "FCDB");
    /**
     * Read with a leading quote because this list is spliced into code that will later be
     * evaluated; without it the expansion would call DELETE-STATEMENT--SEARCHED as a function.
     */
    static final LispObject DELETE_STATEMENT_SEARCHED_0 = Lisp.readObjectFromString("'(DELETE-STATEMENT--SEARCHED 0)");
    static final Symbol FUNCTION = Symbol.FUNCTION;
    static final Symbol LAMBDA = Symbol.LAMBDA;
    static final Symbol GENSYM = Symbol.GENSYM;
    /**
     * Gensym prefixes: each expansion gives the two leading lambda parameters fresh uninterned
     * symbols, so they cannot clash with variables used in body.
     */
    static final AbstractString DELETE_TOK = new SimpleString("DELETE-TOK");
    static final AbstractString FROM_TOK = new SimpleString("FROM-TOK");
    //----------------------------------------------------------------------------------
    // Expansion:
    // `(tree-node-apply ,node-name '(delete-statement--searched 0)
    //   (function
    //     (lambda (,(gensym "DELETE-TOK") ,(gensym "FROM-TOK") ,tab ,where)
    //       ,@body)))
    //----------------------------------------------------------------------------------
    public TransformDeleteMacro() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#0? #1?)"));
    }
    public final LispObject execute(LispObject form, LispObject env) {
        LispThread thread = LispThread.currentThread();
        // form is the whole macro call: its second element is (tab where), its third is node-name,
        // and everything after that is body.
        LispObject tab_where = form.cadr();
        if (!tab_where.listp()) {
            // ERROR receives the condition type followed by keyword arguments naming DEFMACRO,
            // this macro, the offending object and the expected lambda list.
            tab_where = thread.execute(ERROR, new LispObject[] {
                                       DEFMACRO_BOGUS_SUBLIST_ERROR,
                                       KIND_KEYWORD,     DEFMACRO,
                                       NAME_KEYWORD,     TRANSFORM_DELETE_MAC,
                                       OBJECT_KEYWORD,   tab_where,
                                       LAMBDA_LIST_KEYWORD, TAB_WHERE_LAMBDA_LIST});
        }
        // (destructuring-bind (tab where) tab-where ...)
        if (((Fixnum)thread.execute(LENGTH, tab_where)).value != 2)
            thread.execute(ARG_COUNT_ERROR, DEFMACRO, TRANSFORM_DELETE_MAC, tab_where, TAB_WHERE_LAMBDA_LIST,
                           ARG_COUNT, ARG_COUNT);
        LispObject tab = tab_where.car();
        LispObject where = tab_where.cadr();
        // progn_body holds the list (tab where), the last two lambda parameters; the two gensyms
        // are consed onto its front.
        Cons progn_body = new Cons(tab, new Cons(where));
        LispObject node_name = form.cdr().cadr();
        // Example: (transform-delete-mac (tab w) n (f tab)) gives node-name n and body ((f tab)),
        // so the lambda becomes (lambda (#:DELETE-TOKn #:FROM-TOKn tab w) (f tab)).
        LispObject body = form.cdr().cdr().cdr();
        Cons lambda_list = new Cons(thread.execute(GENSYM, DELETE_TOK),
                                    new Cons(thread.execute(GENSYM, FROM_TOK), progn_body));
        LispObject macro_body = new Cons(TREE_NODE_APPLY,
                                         new Cons(node_name,
                                                  new Cons(DELETE_STATEMENT_SEARCHED_0,
                                                           new Cons(new Cons(FUNCTION,
                                                                             new Cons(new Cons(LAMBDA,
                                                                                               new Cons(lambda_list, body))))))));
        return macro_body;
    }
}
