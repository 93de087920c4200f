/*
 * Expands a form laid out as (head place item . keywords). GET-SETF-EXPANSION splits the place
 * into temporaries, value forms, store variable, writer and reader. These are assembled into (LET*
 * (temporaries... (store (DELETE/SWAPPED-ARGUMENTS reader item . keywords))) writer). For a plain
 * variable x and item 1, that gives (let* ((#:new (delete/swapped-arguments x 1 :test f))) (setq x
 * #:new)).
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Macro expander: stores the result of DELETE/SWAPPED-ARGUMENTS
// on the place's value back into the place.
public final class sequences_tmp3FH8G05Q_10 extends CompiledPrimitive
{
    static final Symbol GET_SETF_EXPANSION =
        Symbol.GET_SETF_EXPANSION;

    static final Symbol LET_STAR =
        Symbol.LET_STAR;

    static final Symbol DELETE_SWAPPED_ARGUMENTS =
        internInPackage("DELETE/SWAPPED-ARGUMENTS", "ALEXANDRIA.0.DEV");

    @Override
    public final LispObject execute(LispObject form, LispObject env)
    {
        final LispThread thread = LispThread.currentThread();
        // The second element is the place, the third is the item, and everything after the item is
        // passed through as keyword arguments.
        final LispObject place = form.cadr();
        final LispObject item = form.cdr().cadr();
        final LispObject kwargObj = form.cdr().cdr().cdr();
        thread._values = null;
        final LispObject setfExpansion
            = thread.execute(GET_SETF_EXPANSION, place, env);
        {
            final LispObject[] result = thread._values;
            // GET-SETF-EXPANSION yields five values: temporaries, their value forms, store
            // variables, writer form and reader form. Fewer values are filled in from the primary
            // result.
            final LispObject[] values =
                (result != null && result.length >= 5) ? result :
                thread.getValues(setfExpansion, 5);
            final LispObject placeVarList = values[0];
            final LispObject placeFormList = values[1];
            final LispObject placeNewValuesVarList = values[2];
            final LispObject placeWriteForm = values[3];
            final LispObject placeReadForm = values[4];
            thread._values = null;
            LispObject letVarList = NIL;
            // Bindings are collected in reverse order.
            if (interrupted)
                handleInterrupt();
            // Walks the temporaries and value forms in step, and only the temporaries list ends
            // the loop. Each pair is prepended, so letVarList is built reversed.
            for(LispObject list = placeVarList, forms = placeFormList;
                list != NIL;
                list = list.cdr(), forms = forms.cdr())
                {
                    if (interrupted)
                        handleInterrupt();
                    letVarList = new Cons(new Cons(list.car(),
                                                   new Cons(forms.car())),
                                          letVarList);
                }
            thread._values = null;
            // Only the first store variable is bound. Prepending it here puts it last after the
            // reversal, so the reader form can use every temporary.
            letVarList = new Cons(
                           new Cons(placeNewValuesVarList.car(),
                                    new Cons(
                                       new Cons(DELETE_SWAPPED_ARGUMENTS,
                                                new Cons(placeReadForm,
                                                         new Cons(item, kwargObj)))
                                    )),
                           letVarList);
            // nreverse restores source order. The list is freshly consed here, so destructive
            // reversal affects nothing else.
            letVarList = letVarList.nreverse();
            return new Cons(LET_STAR,
                            new Cons(letVarList,
                                     new Cons(placeWriteForm)));
        }
    }

    public sequences_tmp3FH8G05Q_10(){
        super(NIL, readObjectFromString("(#4? #5?)"));
    }
}
