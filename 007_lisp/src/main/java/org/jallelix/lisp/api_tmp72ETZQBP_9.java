/*
 * Acts as a method function that receives the method's argument list and a NEXT-EMFUN argument. It
 * spreads ARGS onto a single wrapped function with APPLY and returns that function's result.
 */
package org.jallelix.lisp;

// ============================================================================
public final class
    api_tmp72ETZQBP_9

            extends    CompiledPrimitive

// ============================================================================
{


    // State
    static final Symbol  APPLY_SYMBOL      = Symbol.APPLY;
    /**
     * One instance, created when the class is initialised and shared by every call.
     */
    static final LispObject  LAMBDA_FN     = new api_tmp72ETZQBP_10();

    // ========================================================================
    // Runtime
    // ========================================================================
    @Override

  public final LispObject
    execute(
        LispObject args,
        LispObject next_emfun)
    {
        // APPLY passes each element of ARGS as a separate argument. NEXT-EMFUN is not passed on.
        return APPLY_SYMBOL.execute(LAMBDA_FN, args);
    }


    // ========================================================================
    // Construction
    // ========================================================================
    public api_tmp72ETZQBP_9()
    {
        // No name. The two parameters are the MOP-package symbols ARGS and NEXT-EMFUN.
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }
}
// api_tmp72ETZQBP_9
