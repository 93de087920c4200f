/*
 * Expands (dd-print-object x) into (AREF x 11), the slot that defstruct_16 stores :PRINT-OBJECT
 * in. Before building the form, it requires exactly one argument after the operator. A different
 * count calls ARG-COUNT-ERROR with DEFMACRO, the operator, the argument list, the (X) lambda list,
 * and the count 1 twice.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ### dd-print-object
public final class defstruct_12 extends CompiledPrimitive
{
    static final LispObject ELEVEN_INDEX_LIST =
        Lisp.readObjectFromString("(11)");
    static final Symbol AREF = Symbol.AREF;
    static final LispInteger INT_ONE = (LispInteger)Fixnum.constants[1];
    static final LispObject X_LIST = Lisp.readObjectFromString("(X)");
    static final Symbol DD_PRINT_OBJECT_SYMBOL =
        Lisp.internInPackage("DD-PRINT-OBJECT", "SYSTEM");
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
                                     DD_PRINT_OBJECT_SYMBOL,
                                     args.cdr(),
                                     X_LIST,
                                     INT_ONE,
                                     INT_ONE);
        // The expansion embeds the unevaluated argument form, so (dd-print-object d) becomes (AREF
        // D 11).
        final LispObject arg = args.cadr();
        return new Cons(AREF, new Cons(arg, ELEVEN_INDEX_LIST));
    }

    public defstruct_12()
    {
        super(NIL, readObjectFromString("(#22? #23?)"));
    }
    }
