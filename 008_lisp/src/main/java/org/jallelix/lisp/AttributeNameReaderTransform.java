/*
 * Rewrites a call form with one argument into (STRUCTURE-REF (THE ATTRIBUTE x) 0), a direct read
 * of slot 0 of a JVM::ATTRIBUTE structure, the slot the name setter transform writes. args holds
 * the whole form with the operator first, so only its tail is counted and used. For any other
 * count, it builds a keyword list naming ATTRIBUTE-NAME, the received arguments, the lambda list
 * (INSTANCE) and bounds of 1, then returns the input form as it came.
 */
package org.jallelix.lisp;

public final class AttributeNameReaderTransform extends
    CompiledPrimitive
{

    static final Symbol structureRefSymbol =
        Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

    static final Symbol attributeSymbol =
        Lisp.internInPackage("ATTRIBUTE", "JVM");

    static final Symbol theSymbol = Symbol.THE;

    /**
     * This is the slot index placed in the generated form. It is separate from one, which only
     * bounds the argument count.
     */
    static final LispInteger indexZero = Fixnum.constants[0];

    static final Symbol listSymbol = Symbol.LIST;

    static final Symbol argCountErrorSymbol =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol kindKey = Lisp.internKeyword("KIND");

    static final Symbol defmacroSymbol = Symbol.DEFMACRO;

    static final Symbol nameKey =
        Keyword.NAME;

    static final Symbol attributeNameSymbol =
        Lisp.internInPackage("ATTRIBUTE-NAME", "JVM");

    static final Symbol argumentKey =
        Lisp.internKeyword("ARGUMENT");

    static final Symbol lambdaListKey =
        Lisp.internKeyword("LAMBDA-LIST");

    static final Symbol minimumKey =
        Lisp.internKeyword("MINIMUM");

    static final Symbol maximumKey =
        Lisp.internKeyword("MAXIMUM");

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
        // For example, (op) gives 0 and (op a b) gives 2, and both take the branch below; only a
        // count of exactly 1 is transformed.
        final int numberOfArgs =
            ((Fixnum)receivedArgCount).value;
        if (numberOfArgs != 1) {
            thread.execute(listSymbol, new LispObject[] {
                argCountErrorSymbol, kindKey,
                defmacroSymbol, nameKey,
                attributeNameSymbol, argumentKey,
                args.cdr(), lambdaListKey,
                lambdaList, minimumKey,
                one, maximumKey, one });
            thread._values = null;

            // wrong argument count: the form is returned untransformed
            return args;
        }
        else {
            final LispObject instance = args.cadr();
            return new Cons(structureRefSymbol,
                new Cons(new Cons(theSymbol, new Cons(attributeSymbol,
                        new Cons(instance))), new Cons(indexZero)));
        }
    }

    public AttributeNameReaderTransform()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#128?)"));
    }

}
