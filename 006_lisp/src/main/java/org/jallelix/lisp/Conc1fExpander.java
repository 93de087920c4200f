package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class Conc1fExpander extends CompiledPrimitive {
    static final LispObject ARG_PATTERN;
    static final Symbol DEFMACRO;
    static final Symbol CONC1F;
    static final Symbol ARG_COUNT_ERROR;
    static final Symbol LENGTH = Symbol.LENGTH;
    static final LispInteger TWO;
    static final Symbol GET_SETF_EXPANSION;
    static final LispObject NCONC_LAMBDA;
    static final Symbol LET_STAR;
    
    /**
     * Expands a CONC1F form.
     *
     * @param  arg1  The macro form
     * @param  arg2  The macro environment
     * @return  The LispObject representing the expansion (s-expression)
     */
    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2) {
        final LispThread thread = LispThread.currentThread();
        // 1. Argument count
        if (((Fixnum)thread.execute(LENGTH, arg1.cdr())).value != 2) {
            LispObject arg4 = DEFMACRO;
            LispObject arg5 = CONC1F;
            LispObject arg6 = arg1.cdr();
            LispObject arg7 = ARG_PATTERN;
            LispObject arg8 = TWO;
            LispObject arg9 = TWO;
            thread.execute(ARG_COUNT_ERROR, arg4, arg5, arg6, arg7, arg8, arg9);
        }
        
        // 2. Split args
        LispObject place = arg1.cadr();
        LispObject obj = arg1.cdr().cadr();
        
        // 3. Retrieve expansion from place, arg2
        thread._values = null;
        
        // GET-SETF-EXPANSION returns five values: temporaries, their value forms, store variables,
        // the store form and the access form.
        LispObject result = thread.execute(GET_SETF_EXPANSION, place, arg2);
        LispObject[] values = thread._values;
        // If fewer than five values are on the thread, they are rebuilt from the primary result.
        if (values == null || values.length < 5)
            values = thread.getValues(result, 5);
        
        LispObject vars = values[0];
        LispObject vals = values[1];
        LispObject storevars = values[2];
        LispObject newform = values[3];
        LispObject storeform = values[4];
        thread._values = null;
        // Pair each temporary var with its value form, collected in reverse
        LispObject initbindings = NIL, usevar = vars, useval = vals;
        while (true) {
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
            // Stops at the end of VARS; VALS is assumed to be at least as long.
            if (usevar == NIL) break;
            LispObject nextvar = usevar.cdr();
            LispObject nextval = useval.cdr();
            
            LispObject useexpr = new Cons(usevar.car(), new Cons(useval.car()));
            initbindings = new Cons(useexpr, initbindings);
            usevar = nextvar;
            useval = nextval;
        }
        thread._values = null;
        
        // First, bind the store var to the nconc of the read form and OBJ
        LispObject subject = new Cons(storevars.car(), new Cons(new Cons(NCONC_LAMBDA, new Cons(storeform, new Cons(obj)))));
        subject = new Cons(subject, initbindings);
        // The store binding is consed first and the temporaries are in reverse, so nreverse puts
        // the temporaries first in their original order and the store binding last; LET* needs
        // that order because the store binding refers to them.
        subject = subject.nreverse();
        // Second, wrap the bindings and the store form in a LET*
        result = new Cons(LET_STAR, new Cons(subject, new Cons(newform)));
        return result;
    }
    
    static {
        ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

        DEFMACRO = Symbol.DEFMACRO;
        CONC1F = Lisp.internInPackage("CONC1F", "FCFS");
        ARG_PATTERN = Lisp.readObjectFromString("(#2? OBJ &ENVIRONMENT #3?)");
        TWO = Fixnum.constants[2];
        GET_SETF_EXPANSION = Symbol.GET_SETF_EXPANSION;

        NCONC_LAMBDA = Lisp.readObjectFromString("(LAMBDA (#1=PLACE #2=OBJ) (NCONC #1#  (LIST #2# )))");
        LET_STAR = Symbol.LET_STAR;
    }

    public Conc1fExpander() {
        super(NIL, readObjectFromString("(#0? #1?)"));
    }
}
