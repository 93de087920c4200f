/*
 * Expands a form (NAME PLACE . NUMBERS) into a LET* that reads PLACE, takes the MAX of its value
 * and NUMBERS, and stores the result back. The place's setf expansion keeps its subforms evaluated
 * once and in order. For a plain variable X with numbers 3 and Y, the result is (LET* ((new (MAX X
 * 3 Y))) (SETQ X new)).
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// Macro expander: stores the MAX of a place's value and the given numbers
// ============================================================================
public final class numbers_tmpE0AHUNBT_13 extends CompiledPrimitive {
    static final Symbol GET_SETF_EXPANSION = Symbol.GET_SETF_EXPANSION;
    static final Symbol MAX = Symbol.MAX;
    static final Symbol LET_STAR = Symbol.LET_STAR;
    public numbers_tmpE0AHUNBT_13() {
        super(NIL,
              readObjectFromString("(#0? #1?)"));
    }

    @Override
    public final LispObject execute(LispObject args, LispObject environment) {
        LispThread thread = LispThread.currentThread();
        // cadr skips the macro name. place is the first argument, and value is the rest of the
        // list, later spliced after the getter.
        LispObject place = args.cadr();
        LispObject value = args.cdr().cdr();
        thread._values = null;
        // GET-SETF-EXPANSION returns five values: temporaries, their value forms, store variables,
        // the setter form and the getter form.
        LispObject expansion = thread.execute(GET_SETF_EXPANSION, place, environment);
        LispObject[] vals = thread._values;
        // If the thread's value array is missing or holds fewer than five entries, getValues is
        // used to obtain five.
        if (vals == null || vals.length < 5)
            vals = thread.getValues(expansion, 5);
        LispObject values = vals[0];
        LispObject valueForms = vals[1];
        LispObject setFormForms = vals[2];
        LispObject setFormForm = vals[3];
        LispObject getFormForm = vals[4];
        thread._values = null;
        LispObject bindings = NIL, l = values, array = valueForms;
        if (Lisp.interrupted)
            Lisp.handleInterrupt();
        // Pairs each temporary with its value form. The pairs are pushed in reverse and nreversed
        // at the end, so LET* sees them in expansion order, with later forms able to refer to
        // earlier temporaries.
        while (l != NIL) {
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
            bindings = new Cons(new Cons(l.car(),
                                         new Cons(array.car())),
                                bindings);
            l       = l.cdr();
            array   = array.cdr();
        }
        thread._values = null;
        // Only the first store variable is bound. It is pushed last so that it ends up as the
        // final binding, after every temporary the getter may use.
        bindings = new Cons(new Cons(setFormForms.car(),
                                     new Cons(new Cons(MAX,
                                                       new Cons(getFormForm,
                                                                value)))),
                            bindings);
        // The setter form is the only body form, so its value becomes the value of the whole
        // expansion.
        return new Cons(LET_STAR,
                        new Cons(bindings.nreverse(),
                                 new Cons(setFormForm)));
    }
}
