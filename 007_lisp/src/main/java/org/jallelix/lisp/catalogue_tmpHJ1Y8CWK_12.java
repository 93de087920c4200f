/*
 * Source transform for calls to the setf function of catalogue-versions. It takes the whole call
 * form, checks that exactly two arguments follow the operator, a new value and an instance, and
 * builds (structure-set (the catalogue instance) 1 value). The new value is written to slot 1, the
 * same slot the reader transform reads.
 */
package org.jallelix.lisp;

// ((setf catalogue-versions) value instance)
//   => (structure-set (the catalogue instance) 1 value)
public final class catalogue_tmpHJ1Y8CWK_12 extends CompiledPrimitive
{
    /**
     * Slot index written in the built form.
     */
    static final LispInteger INT_ONE =
        Fixnum.constants[1];

    static final Symbol MINIMUM =
        Lisp.internKeyword("MINIMUM");

    /**
     * Required argument count, value and instance.
     */
    final static LispInteger INT_TWO =
        Fixnum.constants[2];

    static final Symbol MAXIMUM =
        Lisp.internKeyword("MAXIMUM");

    static final LispObject VALUE_INSTANCE_FORM =
        Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol STRUCTURE_SET =
        Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

    static final Symbol THE =
        Symbol.THE;

    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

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

    static final LispObject SETF_CATALOGUE_VERSIONS =
        Lisp.readObjectFromString("(SETF CATALOGUE-VERSIONS)");

    static final Symbol LENGTH =
        Symbol.LENGTH;

    static final Symbol CATALOGUE =
        Lisp.internInPackage("CATALOGUE", "FCDB");

    public catalogue_tmpHJ1Y8CWK_12()
    {
        super
        (
            Lisp.NIL,
            Lisp.readObjectFromString("(#8?)")
        );
    }

    public final LispObject execute (final LispObject catalogue_versions)
    {
        final
        LispThread thread = LispThread.currentThread();

        // Counts the arguments after the operator.
        final
        LispObject len2_p =
            thread.execute
                           (
                        catalogue_tmpHJ1Y8CWK_12.LENGTH,
                catalogue_versions.cdr()
                            );

        // Example: ((setf catalogue-versions) v k) has cdr (v k), length 2, so it is rewritten;
        // any other count is not.
        if (((Fixnum) len2_p).value != 2)
        {
            final
            Symbol list = catalogue_tmpHJ1Y8CWK_12.LIST;

        thread.execute
            (
            list,
            new LispObject[]
            {
            catalogue_tmpHJ1Y8CWK_12.ARG_COUNT_ERROR, catalogue_tmpHJ1Y8CWK_12.KIND, catalogue_tmpHJ1Y8CWK_12.DEFMACRO,
            catalogue_tmpHJ1Y8CWK_12.NAME, catalogue_tmpHJ1Y8CWK_12.SETF_CATALOGUE_VERSIONS, catalogue_tmpHJ1Y8CWK_12.ARGUMENT,
            catalogue_versions.cdr(), catalogue_tmpHJ1Y8CWK_12.LAMBDA_LIST, catalogue_tmpHJ1Y8CWK_12.VALUE_INSTANCE_FORM,
            catalogue_tmpHJ1Y8CWK_12.MINIMUM, catalogue_tmpHJ1Y8CWK_12.INT_TWO, catalogue_tmpHJ1Y8CWK_12.MAXIMUM,
            catalogue_tmpHJ1Y8CWK_12.INT_TWO
            }
                );

            thread._values = null;

            return catalogue_versions;
        }
        else
        {
            // The first argument is the new value, following the setf function rule that the value
            // comes before the object.
            final
        LispObject new_value =
            catalogue_versions.cadr();

            // The second argument is the catalogue instance.
            final
        LispObject instance =
            catalogue_versions.cdr().cadr();

            // Example: ((setf catalogue-versions) vs k) becomes (structure-set (the catalogue k) 1
            // vs); the result of the set is the result of the setf call.
            return new Cons
            (
                catalogue_tmpHJ1Y8CWK_12.STRUCTURE_SET,
                new Cons
                (
                    new Cons(catalogue_tmpHJ1Y8CWK_12.THE, new Cons(catalogue_tmpHJ1Y8CWK_12.CATALOGUE, new Cons(instance))),
                    new Cons(catalogue_tmpHJ1Y8CWK_12.INT_ONE, new Cons(new_value))
                )
            );
        }
    }
}
