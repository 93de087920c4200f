/*
 * Rewrites a call form with one argument into (STRUCTURE-REF (THE POOL x) 1), a direct read of
 * slot 1 of a JVM::POOL structure. The operator is the car of args and is left out of the count.
 * When the count is not one, it builds a keyword list naming POOL-ENTRIES-LIST together with the
 * received arguments, the lambda list (INSTANCE) and bounds of 1, then returns the form untouched.
 */
package org.jallelix.lisp;

public final class PoolReaderTransform extends
    CompiledPrimitive
{

    static final Symbol structureRefSymbol =
        Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

    static final Symbol poolSymbol = Lisp.internInPackage("POOL", "JVM");

    static final Symbol theSymbol = Symbol.THE;

    static final Symbol listSymbol = Symbol.LIST;

    static final Symbol argCountErrorSymbol =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol kindKey = Lisp.internKeyword("KIND");

    static final Symbol defmacroSymbol = Symbol.DEFMACRO;

    static final Symbol nameKey =
        Keyword.NAME;

    /**
     * Appears only in the error list as the reported name; the generated form uses poolSymbol.
     */
    static final Symbol poolEntriesListSymbol =
        Lisp.internInPackage("POOL-ENTRIES-LIST", "JVM");

    static final Symbol argumentKey =
        Lisp.internKeyword("ARGUMENT");

    static final Symbol lambdaListKey =
        Lisp.internKeyword("LAMBDA-LIST");

    static final Symbol minimumKey =
        Lisp.internKeyword("MINIMUM");

    static final Symbol maximumKey =
        Lisp.internKeyword("MAXIMUM");

    /**
     * Serves both as the slot index in the result and as the minimum and maximum argument count in
     * the error list.
     */
    static final LispInteger one = Fixnum.constants[1];

    static final Symbol lengthSymbol =
        Symbol.LENGTH;

    static final LispObject lambdaList =
        Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

    @Override public final LispObject execute(LispObject args)
    {
        final LispThread thread = LispThread.currentThread();
        final LispObject receivedArgCount = thread.execute(lengthSymbol,
            args.cdr());
        final int numberOfArgs =
            ((Fixnum)receivedArgCount).value;
        if (numberOfArgs != 1) {
            thread.execute(listSymbol, new LispObject[] {
                argCountErrorSymbol, kindKey,
                defmacroSymbol, nameKey,
                poolEntriesListSymbol, argumentKey,
                args.cdr(), lambdaListKey,
                lambdaList, minimumKey,
                one, maximumKey, one });
            thread._values = null;

            // wrong argument count: the form is returned untransformed
            return args;
        }
        else {
            // For (op x), the tail is (x), its length is 1 and cadr is x, so the result is
            // (STRUCTURE-REF (THE POOL x) 1).
            final LispObject instance = args.cadr();
            return new Cons(structureRefSymbol,
                new Cons(new Cons(theSymbol, new Cons(poolSymbol, new Cons(
                        instance))), new Cons(one)));
        }
    }

    public PoolReaderTransform()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#18?)"));
    }

}
