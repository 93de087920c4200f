/*
 * Expands a DD-NAME form (dd-name x) into (AREF x 0), which reads slot 0 of the description vector
 * built by defstruct_16, where :NAME is stored. Exactly one argument must follow the operator;
 * otherwise ARG-COUNT-ERROR is called with DEFMACRO, the operator, the given arguments, the (X)
 * lambda list, and 1 twice.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ### dd-name
public final class defstruct_1 extends CompiledPrimitive
{
    static final LispObject ZERO_INDEX_LIST =
        Lisp.readObjectFromString("(0)");
    static final Symbol AREF = Symbol.AREF;
    static final LispInteger INT_ONE = (LispInteger)Fixnum.constants[1];
    static final LispObject X_LIST = Lisp.readObjectFromString("(X)");
    static final Symbol DD_NAME_SYMBOL =
        Lisp.internInPackage("DD-NAME", "SYSTEM");
    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol LENGTH = Symbol.LENGTH;

    @Override
	public final LispObject execute(LispObject args, LispObject env)
    {
        LispThread thread = LispThread.currentThread();
        if (((Fixnum)thread.execute(LENGTH, args.cdr())).value != 1)
            thread.execute(ARG_COUNT_ERROR,
                                     DEFMACRO,
                                     DD_NAME_SYMBOL,
                                     args.cdr(),
                                     X_LIST,
                                     INT_ONE,
                                     INT_ONE);
        // The argument is placed into the expansion unevaluated, so (dd-name (f)) expands to (AREF
        // (F) 0).
        final LispObject arg = args.cadr();
        return new Cons(AREF, new Cons(arg, ZERO_INDEX_LIST));
    }

    public defstruct_1()
    {
        super(NIL, readObjectFromString("(#0? #1?)"));
    }
    }
