/*
 * Keyword constructor closure for the CATALOGUE structure. Its argument processor accepts the
 * keywords :tables, :versions, :tables-dirty-p and :versions-dirty-p and fills defaults of NIL,
 * NIL, T and T. execute passes the four processed values in that order to MAKE-STRUCTURE, which
 * makes them slots 0 to 3.
 */
package org.jallelix.lisp;

public final class catalogue_tmpHJ1Y8CWK_1 extends CompiledClosure
{// Keyword constructor of the CATALOGUE structure:
    // &key tables versions (tables-dirty-p t) (versions-dirty-p t)

    static final Symbol CATALOGUE =
        Lisp.internInPackage("CATALOGUE", "FCDB");

    static final Symbol MAKE_STRUCTURE =
        Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");

    public catalogue_tmpHJ1Y8CWK_1()
    {
        // No required or optional parameters; other keywords are not allowed.
        this
        (

            new ArgumentListProcessor
            (
                null,
                0,
                new ArgumentListProcessor.OptionalParam[]
                {

                },
                new ArgumentListProcessor.KeywordParam[]
                {
                    // key
                    new ArgumentListProcessor.KeywordParam
                    (
                        false,
                        Lisp.NIL,
                        Lisp.internKeyword("TABLES")
                    ),
                    new ArgumentListProcessor.KeywordParam
                    (
                        false,
                        Lisp.NIL,
                        Lisp.internKeyword("VERSIONS")
                    ),
                    new ArgumentListProcessor.KeywordParam // true
                    (
                        false,
                        Lisp.readObjectFromString("T"),
                        Lisp.internKeyword("TABLES-DIRTY-P")
                    ),
                    new ArgumentListProcessor.KeywordParam // true
                    (
                        false,
                        Lisp.readObjectFromString("T"),
                        Lisp.internKeyword("VERSIONS-DIRTY-P")
                    )
                },
                true,
                false, // allow-other-keys
                null
            )
        );
    }

    private catalogue_tmpHJ1Y8CWK_1(final ArgumentListProcessor processor)
    {
        super(processor);
        // Links the processor back to this closure after construction, presumably for error
        // reporting; the processor needs the closure, so the link can only be made once the
        // closure exists.
        processor.setFunction(this);
    }

    public final LispObject execute (final LispObject[] args)
    {
        // args1 holds one entry per keyword parameter, in declaration order; for example
        // (:versions '(2)) yields NIL, (2), T, T.
        final LispObject[] args1 =
            processArgs
            (
                args,
                null
            );

        LispThread thread = LispThread.currentThread();

        // The argument order here fixes the slot numbers that the catalogue accessors and
        // getSlotValue_N calls rely on.
        return thread.execute
        (
            MAKE_STRUCTURE,
            catalogue_tmpHJ1Y8CWK_1.CATALOGUE,
            args1[0],
            args1[1],
            args1[2],
            args1[3]
        );
    }


}
