/*
 * Stores a new parse-tree synonym for a symbol by writing NEW-PARSE-TREE onto its property list
 * under PARSE-TREE-SYNONYM, the same property the reader fetches; the new value is taken first and
 * the symbol second.
 */
package org.jallelix.lisp;

// ============================================================================
public final class
    api_tmp72ETZQBP_77

            extends    CompiledPrimitive

// ============================================================================
{


    // State
    static final Symbol  PARSE_TREE_SYNONYM
            = Lisp.internInPackage("PARSE-TREE-SYNONYM", "CL-PPCRE");

    static final Symbol  PUT_SYMBOL
            = Lisp.internInPackage("PUT", "SYSTEM");

    // ========================================================================
    // Runtime
    // ========================================================================
    @Override

  public final LispObject
    execute(
        LispObject new_parse_tree,
        LispObject symbol)
    {
        // PUT receives its arguments in symbol, indicator, value order, so the two parameters are
        // swapped here; the result is whatever PUT returns.
        return PUT_SYMBOL.execute(symbol, PARSE_TREE_SYNONYM, new_parse_tree);
    }


    // ========================================================================
    // Construction
    // ========================================================================
    public api_tmp72ETZQBP_77()
    {
        // Built with no name (NIL) and the lambda list (NEW-PARSE-TREE SYMBOL).
        super(Lisp.NIL, Lisp.readObjectFromString("(NEW-PARSE-TREE SYMBOL)"));
    }
}
// api_tmp72ETZQBP_77
