/*
 * Expands LOOP-COLLECT-ANSWER into the form that yields a collected list: the user's own variable
 * if one was given, otherwise the cdr of HEAD-VAR.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ###loop-collect-answer
public final class loop_4 extends CompiledPrimitive
{
    @Override
    public final LispObject execute(LispObject arg0, LispObject more)
    {
        final LispThread thread = LispThread.currentThread();
        final int length = ((Fixnum) thread.execute(LENGTH_FUNCTION, arg0.cdr())).value;
        // The macro accepts one or two arguments, so ARG-COUNT-ERROR is given the bounds ONE and
        // TWO.
        if (!(1 <= length && length <= 2))
            thread.execute(ARG_COUNT_ERROR,
                    DEFMACRO, LOOP_COLLECT_ANSWER,
                    arg0.cdr(),
                    LAMBDA_LIST,
                    ONE, TWO);
        
        LispObject head_var;
        LispObject user_head_var;
        head_var = arg0.cadr();
        // The optional argument counts as present only when the cddr of the form is non-NIL; an
        // explicit NIL behaves like an absent one.
        user_head_var = arg0.cdr().cdr() != NIL ? arg0.cdr().cadr() : NIL;
        
        // Example: (loop-collect-answer h) gives (cdr h), while (loop-collect-answer h acc) gives
        // acc itself.
        return user_head_var == NIL ? new Cons(CDR, new Cons(head_var)) : user_head_var;
    }
    
    static final LispObject LAMBDA_LIST =
        readObjectFromString("(HEAD-VAR &OPTIONAL USER-HEAD-VAR)");
    
    static final Symbol ARG_COUNT_ERROR =
        internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    
    static final Symbol LOOP_COLLECT_ANSWER =
        internInPackage("LOOP-COLLECT-ANSWER", "LOOP");
    
    static final Symbol DEFMACRO =
        Symbol.DEFMACRO;

    // Run-time context.
    static final Symbol LENGTH_FUNCTION = Symbol.LENGTH;
    static final LispInteger ONE = Fixnum.constants[1];
    static final LispInteger TWO = Fixnum.constants[2];
    
    // Macro body
    static final Symbol CDR = Symbol.CDR;
    
    public loop_4()
    {
        super(Lisp.NIL, readObjectFromString("(#4? #5?)"));
    }
}
