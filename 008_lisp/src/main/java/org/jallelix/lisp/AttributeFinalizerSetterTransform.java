/*
 * Rewrites a setter call form whose two arguments are the new value and then the instance into
 * (STRUCTURE-SET (THE ATTRIBUTE instance) 1 value). This stores into slot 1 of a JVM::ATTRIBUTE
 * structure, the same slot the finalizer reader transform reads. The operator sits in the car of
 * args and is not counted. Any count other than two builds a keyword list naming (SETF
 * ATTRIBUTE-FINALIZER) with bounds of 2, and the form is handed back unchanged.
 */
package org.jallelix.lisp;

public final class AttributeFinalizerSetterTransform extends
    CompiledPrimitive
{

    static final Symbol attributeSymbol =
        Lisp.internInPackage("ATTRIBUTE", "JVM");

    static final Symbol theSymbol = Symbol.THE;

    static final Symbol structureSetSymbol =
        Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

    /**
     * Used only as the slot index; the argument-count bounds use two instead.
     */
    static final LispInteger one = Fixnum.constants[1];

    static final Symbol listSymbol = Symbol.LIST;

    static final Symbol argCountErrorSymbol =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol kindKey = Lisp.internKeyword("KIND");

    static final Symbol defmacroSymbol = Symbol.DEFMACRO;

    static final Symbol nameKey =
        Keyword.NAME;

    static final LispObject setfAttributeFinalizer =
        Lisp.readObjectFromString("(SETF ATTRIBUTE-FINALIZER)");

    static final Symbol argumentKey =
        Lisp.internKeyword("ARGUMENT");

    static final Symbol lambdaListKey =
        Lisp.internKeyword("LAMBDA-LIST");

    static final Symbol minimumKey =
        Lisp.internKeyword("MINIMUM");

    static final Symbol maximumKey =
        Lisp.internKeyword("MAXIMUM");

    static final LispInteger two = Fixnum.constants[2];

    static final Symbol lengthSymbol =
        Symbol.LENGTH;

    /**
     * Used only in the error list; its order, VALUE before INSTANCE, matches the positions read
     * below.
     */
    static final LispObject lambdaList =
        Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    @Override public final LispObject execute(LispObject args)
    {
        final LispThread thread = LispThread.currentThread();
        final LispObject receivedArgCount = thread.execute(lengthSymbol,
            args.cdr());
        final int numberOfArgs =
            ((Fixnum)receivedArgCount).value;
        if (numberOfArgs != 2) {
            thread.execute(listSymbol, new LispObject[] {
                argCountErrorSymbol, kindKey,
                defmacroSymbol, nameKey,
                setfAttributeFinalizer, argumentKey,
                args.cdr(), lambdaListKey,
                lambdaList, minimumKey,
                two, maximumKey, two });
            thread._values = null;

            // wrong argument count: the form is returned untransformed
            return args;
        }
        else {
            // For args (op f x), cadr is f, the new value, and cdr().cadr() is x, the instance, so
            // the result is (STRUCTURE-SET (THE ATTRIBUTE x) 1 f).
            final LispObject finalizer = args.cadr();
            final LispObject instance = args.cdr().cadr();
            return new Cons(structureSetSymbol,
                new Cons(new Cons(theSymbol, new Cons(attributeSymbol,
                        new Cons(instance))), new Cons(one, new Cons(finalizer))));
        }
    }

    public AttributeFinalizerSetterTransform()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#131?)"));
    }

}
