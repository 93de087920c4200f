/*
 * Provides the argument-count dispatch for functions: each fixed-arity execute and the array form
 * fall back to each other according to what the concrete class overrides. A per-class table,
 * computed once by reflection, records which of the nine fixed-arity execute methods and the array
 * execute the class overrides. A fixed-arity call the class does not override is packed into an
 * array and sent to the array form if that one is overridden. An array call is unpacked to the
 * matching fixed-arity method if that one is overridden, and when neither is, the call signals
 * PROGRAM-ERROR with the argument count.
 */
package org.jallelix.lisp;

import java.lang.reflect.Method;

/**
 * A function. A subclass overrides the execute methods for the argument counts it takes;
 * a call with another count goes to its LispObject[] form if it has one, and otherwise
 * signals a wrong argument count.
 */
public abstract class Function extends Operator {
    /**
     * Index of the array form in the table; indexes 0 to 8 stand for the execute methods taking
     * that many arguments.
     */
    private static final int ARRAY = 9;

    /** For each class, which of execute() .. execute(8 args) and execute(LispObject[]) it defines. */
    private static final ClassValue<boolean[]> DEFINED = new ClassValue<boolean[]>() {
        @Override
        protected boolean[] computeValue(Class<?> c) {
            boolean[] defined = new boolean[ARRAY + 1];
            for (int n = 0; n <= ARRAY; n++) {
                // For index 9 the lookup is for execute(LispObject[]), with a single array
                // parameter; otherwise it is for n LispObject parameters.
                Class<?>[] params = new Class<?>[n == ARRAY ? 1 : n];
                for (int i = 0; i < params.length; i++)
                    params[i] = n == ARRAY ? LispObject[].class : LispObject.class;
                try {
                    Method m = c.getMethod("execute", params);
                    Class<?> d = m.getDeclaringClass();
                    // getMethod also finds inherited public methods, so a method counts as defined
                    // only when it is declared outside the listed base classes, whose versions are
                    // the fallbacks.
                    defined[n] = d != LispObject.class && d != Function.class && d != Primitive.class
                        && d != CompiledPrimitive.class && d != Closure.class && d != CompiledClosure.class;
                } catch (NoSuchMethodException e) {
                    defined[n] = false;
                }
            }
            return defined;
        }
    };

    LispObject name = NIL;
    LispObject lambdaList = NIL;

    public Function() {
    }

    Function(LispObject name, LispObject lambdaList) {
        this.name = name;
        this.lambdaList = lambdaList;
    }

    @Override
    LispObject typeOf() {
        return Symbol.FUNCTION;
    }

    private boolean defines(int n) {
        return DEFINED.get(getClass())[n];
    }

    /** Signals the error for a call of this function with a wrong number of arguments. */
    LispObject wrongArgumentCount(int n) {
        return error("PROGRAM-ERROR", "Wrong number of arguments (" + n + ") for " + printObject() + ".");
    }

    private LispObject call(LispObject... args) {
        // The packed call goes to execute(args) only when the class overrides it, which keeps the
        // two fallbacks from calling each other without end.
        if (defines(ARRAY))
            return execute(args);
        return wrongArgumentCount(args.length);
    }

    @Override
    public LispObject execute() {
        return call();
    }

    @Override
    public LispObject execute(LispObject a) {
        return call(a);
    }

    @Override
    public LispObject execute(LispObject a, LispObject b) {
        return call(a, b);
    }

    @Override
    public LispObject execute(LispObject a, LispObject b, LispObject c) {
        return call(a, b, c);
    }

    @Override
    public LispObject execute(LispObject a, LispObject b, LispObject c, LispObject d) {
        return call(a, b, c, d);
    }

    @Override
    public LispObject execute(LispObject a, LispObject b, LispObject c, LispObject d, LispObject e) {
        return call(a, b, c, d, e);
    }

    @Override
    public LispObject execute(LispObject a, LispObject b, LispObject c, LispObject d, LispObject e,
                              LispObject f) {
        return call(a, b, c, d, e, f);
    }

    @Override
    public LispObject execute(LispObject a, LispObject b, LispObject c, LispObject d, LispObject e,
                              LispObject f, LispObject g) {
        return call(a, b, c, d, e, f, g);
    }

    @Override
    public LispObject execute(LispObject a, LispObject b, LispObject c, LispObject d, LispObject e,
                              LispObject f, LispObject g, LispObject h) {
        return call(a, b, c, d, e, f, g, h);
    }

    @Override
    public LispObject execute(LispObject[] args) {
        int n = args.length;
        // More than eight arguments have no fixed-arity method to unpack to.
        if (n > 8 || !defines(n))
            return wrongArgumentCount(n);
        switch (n) {
        case 0:
            return execute();
        case 1:
            return execute(args[0]);
        case 2:
            return execute(args[0], args[1]);
        case 3:
            return execute(args[0], args[1], args[2]);
        case 4:
            return execute(args[0], args[1], args[2], args[3]);
        case 5:
            return execute(args[0], args[1], args[2], args[3], args[4]);
        case 6:
            return execute(args[0], args[1], args[2], args[3], args[4], args[5]);
        case 7:
            return execute(args[0], args[1], args[2], args[3], args[4], args[5], args[6]);
        default:
            return execute(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7]);
        }
    }

    @Override
    String printObject() {
        // An unnamed function shows its lambda list instead: a NIL name with lambda list (X)
        // prints as #<FUNCTION (LAMBDA (X)) {…}>, where the braces hold the identity hash code in
        // hex.
        return "#<FUNCTION " + (name == NIL ? "(LAMBDA " + lambdaList.printObject() + ")" : name.printObject())
            + " {" + Integer.toHexString(System.identityHashCode(this)) + "}>";
    }
}
