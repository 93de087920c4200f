/*
 * Runs PHYS-TRANSFORM on SQL, VERSION and PHYSICAL-DEF-FN with *PACKAGE* bound to the FCDB
 * package, as IN-PACKAGE would set it, and returns the result (FCDB::API-PHYS-TRANSFORM). The
 * binding lasts only for that call. The special-binding mark taken first is restored in a finally
 * block, so the caller's *PACKAGE* is back in place whether PHYS-TRANSFORM returns or throws.
 */
package org.jallelix.lisp;

// ============================================================================
public final class
    api_tmpT5KLPC0H_11

            extends    CompiledPrimitive

// ============================================================================
{


    // State
    static final Symbol  PHYS_TRANSFORM    = Lisp.internInPackage("PHYS-TRANSFORM", "FCDB");
    static final AbstractString  FCDB_STRING = new SimpleString("FCDB");
    static final Symbol  PACKAGE_VAR       = Symbol._PACKAGE_;
    static final Symbol  FIND_PACKAGE_SYMBOL = Symbol.FIND_PACKAGE;

    // ========================================================================
    // Runtime
    // ========================================================================
    @Override

  public final LispObject
    execute(
        LispObject SQL,
        LispObject VERSION,
        LispObject PHYSICAL_DEF_FN)
    {
        final LispThread _thread = LispThread.currentThread();
        // Must be taken before bindSpecial so that the reset removes exactly the binding made
        // here.
        final SpecialBindingsMark specials = _thread.markSpecialBindings();

        /////////////////////////////////////
        // The equivalent of (in-package #:fcdb)
        _thread.bindSpecial(PACKAGE_VAR,
            _thread.execute(FIND_PACKAGE_SYMBOL, FCDB_STRING));

        LispObject result;

        try {
            // Held in a local so it can be returned after the finally block has unbound *PACKAGE*.
            result = _thread.execute(PHYS_TRANSFORM, SQL, VERSION, PHYSICAL_DEF_FN);
        }
        finally {
            _thread.resetSpecialBindings(specials);
        }

        return result;
    }


    // ========================================================================
    // Construction
    // ========================================================================
    public api_tmpT5KLPC0H_11()
    {
        super(Lisp.internInPackage("API-PHYS-TRANSFORM", "FCDB"),
              Lisp.readObjectFromString("(SQL VERSION PHYSICAL-DEF-FN)"));
    }
}
// api_tmpT5KLPC0H_11
