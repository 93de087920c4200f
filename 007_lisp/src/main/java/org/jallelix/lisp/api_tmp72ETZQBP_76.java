/*
 * Reads the parse-tree synonym recorded for a symbol: the CL-PPCRE function PARSE-TREE-SYNONYM
 * returns the value kept on the symbol's property list under the indicator PARSE-TREE-SYNONYM.
 */
package org.jallelix.lisp;

// ============================================================================
public final class
    api_tmp72ETZQBP_76

            extends    CompiledPrimitive

// ============================================================================
{


    // State
    static final Symbol  PARSE_TREE_SYNONYM
            = Lisp.internInPackage("PARSE-TREE-SYNONYM", "CL-PPCRE");

    // ========================================================================
    // Runtime
    // ========================================================================
    @Override

  public final LispObject
    execute(
        LispObject symbol)
    {
            // The function's own name symbol doubles as the property indicator, so the reader and
            // the property it reads share one symbol.
            return Lisp.get(symbol, PARSE_TREE_SYNONYM);
    }


    // ========================================================================
    // Construction
    // ========================================================================
    public api_tmp72ETZQBP_76()
    {
        // The name is interned in CL-PPCRE a second time; interning the same name in the same
        // package yields the same symbol as the field. The lambda list is (SYMBOL).
        super(Lisp.internInPackage("PARSE-TREE-SYNONYM", "CL-PPCRE"),
              Lisp.readObjectFromString("(SYMBOL)"));
    }
}
// api_tmp72ETZQBP_76
