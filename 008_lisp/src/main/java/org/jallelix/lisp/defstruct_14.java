/*
 * Expands (dd-slots x) into (AREF x 13), the position where defstruct_16 stores its :SLOTS keyword
 * value. An argument list after the operator whose length is not one leads to a call of
 * ARG-COUNT-ERROR with DEFMACRO, the operator, those arguments, the (X) lambda list, and 1 twice.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ### dd-slots
public final class defstruct_14 extends CompiledPrimitive
{
    static final LispObject THIRTEEN_INDEX_LIST =
        Lisp.readObjectFromString("(13)");
    static final Symbol AREF = Symbol.AREF;
    static final LispInteger INT_ONE = (LispInteger)Fixnum.constants[1];
    static final LispObject X_LIST = Lisp.readObjectFromString("(X)");
    static final Symbol DD_SLOTS_SYMBOL =
        Lisp.internInPackage("DD-SLOTS", "SYSTEM");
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
                                     DD_SLOTS_SYMBOL,
                                     args.cdr(),
                                     X_LIST,
                                     INT_ONE,
                                     INT_ONE);
        // The argument is used unevaluated, so (dd-slots d) expands to (AREF D 13).
        final LispObject arg = args.cadr();
        return new Cons(AREF, new Cons(arg, THIRTEEN_INDEX_LIST));
    }

    public defstruct_14()
    {
        super(NIL, readObjectFromString("(#26? #27?)"));
    }
    }
