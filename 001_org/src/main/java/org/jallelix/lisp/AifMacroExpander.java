/*
 * Expands an AIF form into a LET that binds the symbol IT in FCDB to the test's value, followed by
 * an IF that tests IT. The argument count is checked before the form is taken apart. The then and
 * else forms can therefore refer to IT. Example: (aif (f x) (g it)) expands to (LET ((IT (F X)))
 * (IF IT (G IT) NIL)).
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class AifMacroExpander extends CompiledPrimitive {
    private final static Symbol defmacroSymbol = Symbol.DEFMACRO;
    private final static Symbol aifSymbol = Lisp.internInPackage("AIF", "FCDB");
    private final static LispObject macroLambdaList =
        Lisp.readObjectFromString("(TEST-FORM THEN-FORM &OPTIONAL ELSE-FORM)");

    private final static Symbol argCountErrorSymbol =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    /**
     * Bounds passed to ARG-COUNT-ERROR, matching the two required and one optional parameter in
     * the lambda list above.
     */
    private final static LispInteger minArgCount = Fixnum.constants[2];
    private final static LispInteger maxArgCount = Fixnum.constants[3];

    private final static Symbol lengthSymbol = Symbol.LENGTH;
    private final static Symbol letSymbol = Symbol.LET;
    private final static Symbol ifSymbol = Symbol.IF;

    public AifMacroExpander() {
        super(NIL, Lisp.readObjectFromString("(#0? #1?)"));
    }

    @Override
    public LispObject execute(LispObject form, LispObject env) {
        LispThread thread = LispThread.currentThread();
        LispObject test, then, els = NIL;
        // The count covers the arguments only, which is why the head is dropped with cdr; the
        // LENGTH result is cast to Fixnum.
        int argc = ((Fixnum)thread.execute(lengthSymbol, form.cdr())).value;
        if (!(2 <= argc && argc <= 3)) {
            thread.execute(argCountErrorSymbol,
                           defmacroSymbol, aifSymbol, form.cdr(), macroLambdaList, minArgCount, maxArgCount);
        }
        test = form.cadr();
        then = form.cdr().cadr();
        // A third argument exists only when the list has a fourth cons; otherwise els keeps NIL
        // and the IF returns NIL on a false test.
        if (form.cdr().cdr().cdr() != NIL) {
            els = form.cdr().cdr().cadr();
        }
        // IT is interned at each expansion, so the same symbol is bound by the LET and tested by
        // the IF.
        LispObject anaphor = internInPackage("IT", "FCDB");
        LispObject result =
            new Cons(letSymbol,
                     new Cons(new Cons((LispObject) new Cons(anaphor, new Cons(test))),
                              new Cons((LispObject) new Cons(ifSymbol,
                                                new Cons(anaphor,
                                                         new Cons(then, new Cons(els)))))));

        return result;


    }

}
