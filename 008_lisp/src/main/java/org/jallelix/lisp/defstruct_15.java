/*
 * Expands (dd-inherited-accessors x) into (AREF x 14), the last slot of the 15-element vector that
 * defstruct_16 builds, which holds :INHERITED-ACCESSORS. Exactly one argument must follow the
 * operator. Otherwise ARG-COUNT-ERROR is called with DEFMACRO, the operator, the arguments given,
 * the (X) lambda list, and 1 twice.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ### dd-inherited-accessors
public final class defstruct_15 extends CompiledPrimitive
{
    static final LispObject FOURTEEN_INDEX_LIST =
        Lisp.readObjectFromString("(14)");
    static final Symbol AREF = Symbol.AREF;
    static final LispInteger INT_ONE =
        (LispInteger)Fixnum.constants[1];
    static final LispObject X_LIST =
        Lisp.readObjectFromString("(X)");
    static final Symbol DD_INHERITED_ACCESSORS_SYMBOL =
        Lisp.internInPackage("DD-INHERITED-ACCESSORS", "SYSTEM");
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
                                     DD_INHERITED_ACCESSORS_SYMBOL,
                                     args.cdr(),
                                     X_LIST,
                                     INT_ONE,
                                     INT_ONE);
        // The argument form is embedded without evaluation; (dd-inherited-accessors d) expands to
        // (AREF D 14).
        final LispObject arg = args.cadr();
        return new Cons(AREF, new Cons(arg, FOURTEEN_INDEX_LIST));
    }

    public defstruct_15()
    {
        super(NIL, readObjectFromString("(#28? #29?)"));
    }
    }
