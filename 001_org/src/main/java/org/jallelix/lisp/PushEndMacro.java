/*
 * Expands PUSH-END using GET-SETF-EXPANSION on the place. The temporaries are bound in order, the
 * store variable is bound to (APPEND1 getter item), and the setter form runs in a LET*. LET* is
 * needed because each value form and the getter may use earlier temporaries. For a plain variable
 * L and item Y, GET-SETF-EXPANSION typically gives no temporaries, the store variable #:S, the
 * setter (SETQ L #:S) and the getter L. The expansion is then (LET* ((#:S (APPEND1 L Y))) (SETQ L
 * #:S)).
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Expands (push-end place x) into a LET* that binds the setf expansion's
// temporaries and stores (append1 place x) back into the place.
public final class PushEndMacro extends CompiledPrimitive {

    @Override
	public LispObject execute(LispObject form, LispObject env) {
		LispThread thread = LispThread.currentThread();
        LispObject place;
        LispObject itemForm;
        // Exactly two arguments are accepted, which is why argIndex serves as both the minimum and
        // the maximum in the error call.
        if (((Fixnum)thread.execute(lengthSymbol,
                                    form.cdr())).value !=  2) {
            thread.execute(argCountErrorSymbol,
                           defmacroSymbol, pushEndSymbol, form.cdr(), macroLambdaList, argIndex, argIndex);
        }
        place = form.cadr();
        itemForm = form.cdr().cadr();
        // Cleared so that the values read next come only from GET-SETF-EXPANSION.
        thread._values = null;
        LispObject expansion = thread.execute(getSetfExpansionSymbol,
                                              place, env);
        LispObject[] values = thread._values;
        // The five values are temporaries, value forms, store variables, setter and getter, in
        // that order, and they are read by index below.
        if (values == null || values.length < 5)
            values = thread.getValues(expansion, 5);
        thread._values = null;
        LispObject temps = values[0];
        LispObject vals = values[1];;
        LispObject stores = values[2];
        LispObject setFnForm = values[3];
        LispObject getFnForm = values[4];

        LispObject we, ve, bindings = NIL;
        // Temporaries and value forms are walked in step, and each pair is pushed to the front.
        // The list is built in reverse and restored by nreverse below.
        for (we = temps, ve = vals;
             we != NIL; 
             we = we.cdr(), ve = ve.cdr()) {
            bindings = new Cons(new Cons(we.car(),
                                         new Cons(ve.car())),
                                bindings);
        }

        // Only the first store variable is bound. It is pushed last, so after reversal it follows
        // every temporary that the getter may refer to. The getter is evaluated before the item
        // form.
        bindings = new Cons(new Cons(stores.car(),
                                     new Cons((LispObject) new Cons(append1Symbol,
                                                                    new Cons(getFnForm,
                                                                             new Cons(itemForm))))),
                            bindings);
        
        // nreverse puts the bindings back in evaluation order, for example ((#:G1 X) (#:S (APPEND1
        // (CAR #:G1) Y))).
        return new Cons(letStarSymbol,
                        new Cons(bindings.nreverse(),
                                 new Cons(setFnForm)));

	}
    public PushEndMacro() {
		super(NIL, Lisp.readObjectFromString("(#6? #7?)"));
	}

	private final static Symbol lengthSymbol = Symbol.LENGTH;
	private final static Symbol argCountErrorSymbol =
        internInPackage("ARG-COUNT-ERROR", "SYSTEM");
	private final static Symbol defmacroSymbol   = Symbol.DEFMACRO;
	private final static Symbol pushEndSymbol    = internInPackage("PUSH-END", "FCDB");
	private final static LispObject macroLambdaList    =
        Lisp.readObjectFromString("(#8? X &ENVIRONMENT #9?)");
	private final static LispInteger argIndex = Fixnum.constants[2];
	private final static Symbol getSetfExpansionSymbol = Symbol.GET_SETF_EXPANSION;
    private final static Symbol append1Symbol = internInPackage("APPEND1", "FCDB");
    private final static Symbol letStarSymbol = Symbol.LET_STAR;
}
