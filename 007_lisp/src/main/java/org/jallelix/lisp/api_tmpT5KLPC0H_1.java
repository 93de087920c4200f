/*
 * Builds a catalogue from a list of strings and makes it the current one
 * (FCDB::API-SET-CATALOGUE2). With *PACKAGE* bound to the FCDB package, each element of PARTS is
 * passed through READ-FROM-WEB-STRING and the results are collected in order. MAKE-CATALOGUE then
 * receives the first result as :TABLES and the second as :VERSIONS, with both dirty flags NIL. The
 * binding is undone in a finally block before SET-CUR-CAT installs the catalogue, so the install
 * runs in the caller's package.
 */
package org.jallelix.lisp;

// ============================================================================
public final class
    api_tmpT5KLPC0H_1

            extends    CompiledPrimitive

// ============================================================================
{


    // State
    static final Symbol  VERSIONS_DIRTY_P_KEYWORD
            = Lisp.internKeyword("VERSIONS-DIRTY-P");
    static final Symbol  TABLES_KEYWORD    = Lisp.internKeyword("TABLES");
    static final Symbol  VERSIONS_KEYWORD  = Lisp.internKeyword("VERSIONS");
    static final Symbol  PACKAGE_VAR       = Symbol._PACKAGE_;
    static final Symbol  READ_FROM_WEB_STRING
            = Lisp.internInPackage("READ-FROM-WEB-STRING", "FCDB");
    static final Symbol  MAKE_CATALOGUE    = Lisp.internInPackage("MAKE-CATALOGUE", "FCDB");
    static final Symbol  TABLES_DIRTY_P_KEYWORD
            = Lisp.internKeyword("TABLES-DIRTY-P");
    static final Symbol  SET_CUR_CAT       = Lisp.internInPackage("SET-CUR-CAT", "FCDB");
    static final Symbol  FIND_PACKAGE_SYMBOL = Symbol.FIND_PACKAGE;
    static final AbstractString  FCDB_STRING = new SimpleString("FCDB");

    // ========================================================================
    // Runtime
    // ========================================================================
    @Override

  public final LispObject
    execute(
        LispObject parts)
    {
        final LispThread _thread = LispThread.currentThread();
        // The mark is taken before binding *PACKAGE*, so the finally block removes exactly that
        // binding even if reading or MAKE-CATALOGUE throws.
        final SpecialBindingsMark specials = _thread.markSpecialBindings();

        /////////////////////////////////////
        // The equivalent of (in-package #:fcdb)
        _thread.bindSpecial(PACKAGE_VAR,
            _thread.execute(FIND_PACKAGE_SYMBOL, FCDB_STRING));

        LispObject list;
        LispObject loop, loop2;
        LispObject catalogue;

        try {
            // Dummy head cell: each result is appended with setCdr on the last cell, and the head
            // is dropped after the loop.
            list = new Cons(Lisp.NIL);
            loop2 = list;

            // Each result becomes the new tail, so input order is kept, e.g. PARTS (p1 p2) gives
            // (r1 r2).
            for (loop = parts; loop != Lisp.NIL; loop = loop.cdr())
            {
                ((Cons)loop2).setCdr(loop2 = new Cons(_thread.execute(READ_FROM_WEB_STRING, loop.car())));
                // Discards multiple values from the read so they cannot reach later value
                // handling.
                _thread._values=null;

                // Lets a pending interrupt be handled between elements of a long list.
                if (Lisp.interrupted)
                    Lisp.handleInterrupt();
            }

            _thread._values=null;
            // Drops the dummy head. If PARTS is empty the list is NIL, and since CAR and CADR of
            // NIL are NIL, both :TABLES and :VERSIONS become NIL. Results after the second are
            // collected but not passed on.
            list = list.cdr();

            catalogue = _thread.execute(MAKE_CATALOGUE,
                    TABLES_KEYWORD, list.car(),
                    VERSIONS_KEYWORD, list.cadr(),
                    TABLES_DIRTY_P_KEYWORD, Lisp.NIL,
                    VERSIONS_DIRTY_P_KEYWORD, Lisp.NIL);
        }
        finally {
            // Restores *PACKAGE* on both normal and exceptional exit.
            _thread.resetSpecialBindings(specials);
        }

        // The new catalogue is installed after *PACKAGE* is restored
        return _thread.execute(SET_CUR_CAT, catalogue);
    }


    // ========================================================================
    // Construction
    // ========================================================================
    public api_tmpT5KLPC0H_1()
    {
        super(Lisp.internInPackage("API-SET-CATALOGUE2", "FCDB"),
              Lisp.readObjectFromString("(PARTS)"));
    }
}
// api_tmpT5KLPC0H_1
