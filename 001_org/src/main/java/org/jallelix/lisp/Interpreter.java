/*
 * Evaluates a form read from a string by walking it directly. Symbols yield their value in the
 * current thread, and non-conses evaluate to themselves. QUOTE, FUNCTION, IF, PROGN, SETQ and LET
 * are handled inline, and any other cons is a call to the function of its first element with the
 * arguments evaluated left to right. SETQ and LET go through the thread's special bindings.
 */
package org.jallelix.lisp;

/**
 * The evaluator of forms given as text: self-evaluating objects, symbol values, QUOTE,
 * FUNCTION, IF, PROGN, LET, SETQ, and calls through function cells.
 */
public final class Interpreter {
    public static Interpreter interpreter;

    private Interpreter() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls return
     * that instance.
     */
    public static synchronized Interpreter createInstance() {
        if (interpreter == null)
            interpreter = new Interpreter();
        return interpreter;
    }

    /** Reads one form from the string and evaluates it. */
    public LispObject eval(String s) {
        return evalForm(Lisp.readObjectFromString(s));
    }

    static LispObject evalForm(LispObject form) {
        LispThread thread = LispThread.currentThread();
        if (form instanceof Symbol)
            return ((Symbol) form).symbolValue(thread);
        if (!(form instanceof Cons))
            return form;
        LispObject op = form.car();
        LispObject args = form.cdr();
        if (op == Symbol.QUOTE)
            return args.car();
        if (op == Symbol.FUNCTION) {
            LispObject name = args.car();
            if (name instanceof Symbol)
                return name.getSymbolFunctionOrDie();
            return Lisp.error("PROGRAM-ERROR", "FUNCTION of " + name.printObject() + " is not supported here.");
        }
        if (op == Symbol.IF) {
            if (evalForm(args.car()) != Lisp.NIL)
                return evalForm(args.cadr());
            return evalForm(args.caddr());
        }
        if (op == Symbol.PROGN)
            return progn(args);
        if (op == Symbol.SETQ) {
            LispObject value = Lisp.NIL;
            // Walks the form two elements at a time, a variable and then its value form; with no
            // pairs the result is NIL, otherwise it is the last value assigned.
            for (; args != Lisp.NIL; args = args.cddr()) {
                value = evalForm(args.cadr());
                thread.setSpecialVariable(args.car(), value);
            }
            return value;
        }
        if (op == Symbol.LET) {
            LispObject[] vars = args.car().copyToArray();
            LispObject[] values = new LispObject[vars.length];
            // All initial values are computed before any binding is made, so an init form sees the
            // outer bindings; a bare symbol is bound to NIL.
            for (int i = 0; i < vars.length; i++)
                values[i] = vars[i] instanceof Cons ? evalForm(vars[i].cadr()) : Lisp.NIL;
            SpecialBindingsMark mark = thread.markSpecialBindings();
            try {
                for (int i = 0; i < vars.length; i++)
                    thread.bindSpecial(vars[i] instanceof Cons ? vars[i].car() : vars[i], values[i]);
                return progn(args.cdr());
            } finally {
                thread.resetSpecialBindings(mark);
            }
        }
        LispObject[] argValues = args.copyToArray();
        for (int i = 0; i < argValues.length; i++)
            argValues[i] = evalForm(argValues[i]);
        // Clears any multiple values left by evaluating the arguments, so they are not read
        // afterwards as values of this call.
        thread._values = null;
        return op.getSymbolFunctionOrDie().execute(argValues);
    }

    private static LispObject progn(LispObject body) {
        LispObject result = Lisp.NIL;
        for (; body != Lisp.NIL; body = body.cdr())
            result = evalForm(body.car());
        return result;
    }
}
