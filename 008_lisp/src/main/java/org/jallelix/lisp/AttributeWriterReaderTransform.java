/*
 * Rewrites a call form with one argument into (STRUCTURE-REF (THE ATTRIBUTE x) 2), reading slot 2
 * of a JVM::ATTRIBUTE structure in place. The form comes in whole with the operator first, so its
 * tail is counted and its second element is taken as the instance. Any other count builds a
 * keyword list naming ATTRIBUTE-WRITER, the received arguments and bounds of 1, then returns the
 * input form.
 */
package org.jallelix.lisp;

public final class AttributeWriterReaderTransform extends
    CompiledPrimitive
{

    static final Symbol structureRefSymbol =
        Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

    static final Symbol attributeSymbol =
        Lisp.internInPackage("ATTRIBUTE", "JVM");

    static final Symbol theSymbol = Symbol.THE;

    /**
     * This is the slot index for the generated form. The argument bounds use one instead, so the
     * two values are independent.
     */
    static final LispInteger two = Fixnum.constants[2];

    static final Symbol listSymbol = Symbol.LIST;

    static final Symbol argCountErrorSymbol =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol kindKey = Lisp.internKeyword("KIND");

    static final Symbol defmacroSymbol = Symbol.DEFMACRO;

    static final Symbol nameKey =
        Keyword.NAME;

    static final Symbol attributeWriterSymbol =
        Lisp.internInPackage("ATTRIBUTE-WRITER", "JVM");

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
        final int numberOfArgs =
            ((Fixnum)receivedArgCount).value;
        if (numberOfArgs != 1) {
            thread.execute(listSymbol, new LispObject[] {
                argCountErrorSymbol, kindKey,
                defmacroSymbol, nameKey,
                attributeWriterSymbol, argumentKey,
                args.cdr(), lambdaListKey,
                lambdaList, minimumKey,
                one, maximumKey, one });
            thread._values = null;

            // wrong argument count: the form is returned untransformed
            return args;
        }
        else {
            // For (op x), cadr is x and the result is (STRUCTURE-REF (THE ATTRIBUTE x) 2); x is
            // inserted as written and is not evaluated here.
            final LispObject instance = args.cadr();
            return new Cons(structureRefSymbol,
                new Cons(new Cons(theSymbol, new Cons(attributeSymbol,
                        new Cons(instance))), new Cons(two)));
        }
    }

    public AttributeWriterReaderTransform()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#132?)"));
    }

}
