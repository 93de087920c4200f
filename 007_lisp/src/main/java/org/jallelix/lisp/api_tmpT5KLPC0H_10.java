/*
 * Returns the minimum child for a version of the current catalogue (FCDB::API-REC-MIN-CHILD). It
 * fetches the catalogue from CUR-CAT and checks its type with REQUIRE-TYPE. It then locates the
 * subtree for VERSION in the catalogue's slot 1 with VERSION-SUBTREE and hands that subtree to
 * REC-MIN-CHILD.
 */
package org.jallelix.lisp;

// ============================================================================
public final class
    api_tmpT5KLPC0H_10

            extends    CompiledPrimitive

// ============================================================================
{


    // State
    static final Symbol  REQUIRE_TYPE     = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol  CATALOGUE_SYMBOL  = Lisp.internInPackage("CATALOGUE", "FCDB");
    static final Symbol  VERSION_SUBTREE   = Lisp.internInPackage("VERSION-SUBTREE", "FCDB");
    static final Symbol  REC_MIN_CHILD     = Lisp.internInPackage("REC-MIN-CHILD", "FCDB");
    static final Symbol  CUR_CAT           = Lisp.internInPackage("CUR-CAT", "FCDB");

    // ========================================================================
    // Runtime
    // ========================================================================
    @Override

  public final LispObject
    execute(
        LispObject version)
    {
        final LispThread _thread = LispThread.currentThread();
        Symbol version_subtree = VERSION_SUBTREE;
        Symbol rec_min_child = REC_MIN_CHILD;

        // The current catalogue is read on every call, so one installed later by SET-CUR-CAT is
        // picked up. Leftover multiple values are cleared.
        LispObject current_catalogue = _thread.execute(CUR_CAT);
        _thread._values=null;

        // The type check on the catalogue comes before the raw access below, which reads slot
        // index 1 without naming the slot.
        _thread.execute(REQUIRE_TYPE, current_catalogue, CATALOGUE_SYMBOL);
        LispObject tree = (_thread.execute(version_subtree, version,
            current_catalogue.getSlotValue_1()));
        _thread._values=null;


        // _values is not reset after this call, so REC-MIN-CHILD's values pass straight through to
        // the caller.
        return _thread.execute(rec_min_child, tree);
    }


    // ========================================================================
    // Construction
    // ========================================================================
    public api_tmpT5KLPC0H_10()
    {
        super(Lisp.internInPackage("API-REC-MIN-CHILD", "FCDB"),
              Lisp.readObjectFromString("(VERSION)"));
    }
}
// api_tmpT5KLPC0H_10
