/*
 * Rewrites a setter call form whose arguments are the new value and the instance into
 * (STRUCTURE-SET (THE ATTRIBUTE instance) 0 value). This stores into slot 0 of a JVM::ATTRIBUTE
 * structure, the slot the name reader transform reads. The operator in the car of args is not
 * counted. When the count is not two, it builds a keyword list naming (SETF ATTRIBUTE-NAME) with
 * the lambda list (VALUE INSTANCE) and bounds of 2, then returns the original form.
 */
package org.jallelix.lisp;

public final class AttributeNameSetterTransform extends
    CompiledPrimitive
{

    static final Symbol attributeSymbol =
        Lisp.internInPackage("ATTRIBUTE", "JVM");

    static final Symbol theSymbol = Symbol.THE;

    static final Symbol structureSetSymbol =
        Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

    static final LispInteger indexZero = Fixnum.constants[0];

    static final Symbol listSymbol = Symbol.LIST;

    static final Symbol argCountErrorSymbol =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol kindKey = Lisp.internKeyword("KIND");

    static final Symbol defmacroSymbol = Symbol.DEFMACRO;

    static final Symbol nameKey =
        Keyword.NAME;

    static final LispObject setfAttributeName =
        Lisp.readObjectFromString("(SETF ATTRIBUTE-NAME)");

    static final Symbol argumentKey =
        Lisp.internKeyword("ARGUMENT");

    static final Symbol lambdaListKey =
        Lisp.internKeyword("LAMBDA-LIST");

    static final Symbol minimumKey =
        Lisp.internKeyword("MINIMUM");

    static final Symbol maximumKey =
        Lisp.internKeyword("MAXIMUM");

    /**
     * Bounds the argument count in the error list only; the slot index is indexZero.
     */
    static final LispInteger two = Fixnum.constants[2];

    static final Symbol lengthSymbol =
        Symbol.LENGTH;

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
                setfAttributeName, argumentKey,
                args.cdr(), lambdaListKey,
                lambdaList, minimumKey,
                two, maximumKey, two });
            // Resets the thread's _values field after the nested LIST call.
            thread._values = null;

            // wrong argument count: the form is returned untransformed
            return args;
        }
        else {
            // Argument order follows the lambda list: for args (op n x), cadr is n and
            // cdr().cadr() is x, giving (STRUCTURE-SET (THE ATTRIBUTE x) 0 n).
            final LispObject newName = args.cadr();
            final LispObject instance = args.cdr().cadr();
            return new Cons(structureSetSymbol,
                new Cons(new Cons(theSymbol, new Cons(attributeSymbol,
                        new Cons(instance))), new Cons(indexZero, new Cons(newName))));
        }
    }

    public AttributeNameSetterTransform()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#129?)"));
    }

}
