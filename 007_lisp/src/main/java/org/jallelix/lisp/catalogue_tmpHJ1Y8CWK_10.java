/*
 * Source transform for (catalogue-versions instance). Given the whole call form, it checks that
 * exactly one argument follows the operator and builds the form (structure-ref (the catalogue
 * instance) 1), so the accessor expands to a direct read of slot 1. The setf counterpart reads or
 * writes the same slot index. The transform is attached to the catalogue-versions function
 * elsewhere.
 */
package org.jallelix.lisp;

// (catalogue-versions instance) => (structure-ref (the catalogue instance) 1)
public final class catalogue_tmpHJ1Y8CWK_10 extends CompiledPrimitive
{
    static final Symbol MINIMUM =
        Lisp.internKeyword("MINIMUM");

    static final LispObject INSTANCE_FORM =
        Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

    static final Symbol CATALOGUE =
        Lisp.internInPackage("CATALOGUE", "FCDB");

    static final Symbol THE =
        Symbol.THE;

    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol MAXIMUM =
        Lisp.internKeyword("MAXIMUM");

    /**
     * Slot index 1 in the built form, and also the required argument count for the check.
     */
    static final LispInteger INT_ONE =
        Fixnum.constants[1];

    static final Symbol CATALOGUE_VERSIONS =
        Lisp.internInPackage("CATALOGUE-VERSIONS", "FCDB");

    static final Symbol LIST =
        Symbol.LIST;

    static final Symbol KIND =
        Lisp.internKeyword("KIND");

    static final Symbol NAME =
        Keyword.NAME;

    static final Symbol ARGUMENT =
        Lisp.internKeyword("ARGUMENT");

    static final Symbol LAMBDA_LIST =
        Lisp.internKeyword("LAMBDA-LIST");

    static final Symbol DEFMACRO =
        Symbol.DEFMACRO;

    static final Symbol STRUCTURE_REF =
        Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

    static final Symbol LENGTH =
        Symbol.LENGTH;

    public catalogue_tmpHJ1Y8CWK_10()
    {
        super
        (
            Lisp.NIL,
            Lisp.readObjectFromString("(#7?)")
        );
    }

    /**
     * The parameter holds the whole call form, operator included, not the versions.
     */
    public final LispObject execute (LispObject catalogue_versions)
    {

        LispThread thread = LispThread.currentThread();
        // Counts the arguments by taking LENGTH of the form's cdr.
        final
        LispObject len1_p =
            thread.execute
                           (
                        catalogue_tmpHJ1Y8CWK_10.LENGTH,
                catalogue_versions.cdr()
                            );

        // Only a form with exactly one argument is rewritten; e.g. (catalogue-versions k) has cdr
        // (k), length 1.
        if (((Fixnum) len1_p).value != 1)
        {
            final
            Symbol list = catalogue_tmpHJ1Y8CWK_10.LIST;

        thread.execute
            (
            list,
            new LispObject[]
            {
            catalogue_tmpHJ1Y8CWK_10.ARG_COUNT_ERROR, catalogue_tmpHJ1Y8CWK_10.KIND, catalogue_tmpHJ1Y8CWK_10.DEFMACRO,
            catalogue_tmpHJ1Y8CWK_10.NAME, catalogue_tmpHJ1Y8CWK_10.CATALOGUE_VERSIONS, catalogue_tmpHJ1Y8CWK_10.ARGUMENT,
            catalogue_versions.cdr(), catalogue_tmpHJ1Y8CWK_10.LAMBDA_LIST, catalogue_tmpHJ1Y8CWK_10.INSTANCE_FORM,
            catalogue_tmpHJ1Y8CWK_10.MINIMUM, catalogue_tmpHJ1Y8CWK_10.INT_ONE, catalogue_tmpHJ1Y8CWK_10.MAXIMUM,
            catalogue_tmpHJ1Y8CWK_10.INT_ONE
            }
                );

            thread._values = null;

            return catalogue_versions;
        }
        else
        {
            // cadr is the single argument form, spliced in unevaluated.
            final
        LispObject instance =
            catalogue_versions.cadr();

            // Example: (catalogue-versions (cur-cat)) becomes (structure-ref (the catalogue
            // (cur-cat)) 1); the THE form tells the compiler the argument's type.
            return
        new Cons
            (
            catalogue_tmpHJ1Y8CWK_10.STRUCTURE_REF,
            new Cons
                (
                new Cons
                (
                    catalogue_tmpHJ1Y8CWK_10.THE,
                    new Cons(catalogue_tmpHJ1Y8CWK_10.CATALOGUE, new Cons(instance))
                ),
                    new Cons(catalogue_tmpHJ1Y8CWK_10.INT_ONE)
                )
                );
        }
    }
}
