/*
 * Rewrites a call form (FIELD-NAME x) into (SYSTEM::STRUCTURE-REF (THE FCDB::FIELD x) 0), reading
 * the same slot as the reader that FieldNameReaderInstaller binds. FieldNameTransformInstaller
 * registers an instance under FIELD-NAME through SET-SOURCE-TRANSFORM. On each call the transform
 * takes the whole form and returns either the rewritten form or, when the argument count is wrong,
 * the original form.
 */
package org.jallelix.lisp;

public final class FieldNameTransform extends CompiledPrimitive
{
    static final Symbol FIELD_NAME =
        Lisp.internInPackage("FIELD-NAME", "FCDB");
    static final Symbol FIELD =
        Lisp.internInPackage("FIELD", "FCDB");
    static final Symbol THE =
        Symbol.THE;
    static final Symbol STRUCTURE_REF =
        Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol KEY_MAXIMUM =
        Lisp.internKeyword("MAXIMUM");
    static final LispInteger ONE =
        Fixnum.constants[1];
    static final Symbol KEY_MINIMUM =
        Lisp.internKeyword("MINIMUM");
    static final LispObject LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol KEY_LAMBDA_LIST =
        Lisp.internKeyword("LAMBDA-LIST");
    static final Symbol KEY_ARGUMENT =
        Lisp.internKeyword("ARGUMENT");
    static final Symbol KEY_NAME =
        Keyword.NAME;
    static final Symbol DEFMACRO =
        Symbol.DEFMACRO;
    static final Symbol KEY_KIND =
        Lisp.internKeyword("KIND");
    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol LIST =
        Symbol.LIST;
    static final Symbol LENGTH =
        Symbol.LENGTH;
    static final LispInteger INDEX =
        Fixnum.constants[0];

    @Override
    public final LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // Exactly one argument is accepted. For (FIELD-NAME) the cdr is NIL with length 0, so this
        // branch runs.
        if (((Fixnum) thread.execute(LENGTH,
                                     form.cdr())).value != 1)
        {
            // Wrong argument count: build the error description and leave the form untransformed.
            thread.execute(LIST, new LispObject[] {
                           ARG_COUNT_ERROR, KEY_KIND, DEFMACRO,
                           KEY_NAME, FIELD_NAME,
                           KEY_ARGUMENT, form.cdr(),
                           KEY_LAMBDA_LIST, LAMBDA_LIST,
                           KEY_MINIMUM, ONE,
                           KEY_MAXIMUM, ONE });
            // Drops the multiple values produced by the LIST call before the form is returned.
            thread._values = null;
            return form;
        }
        // The argument form is spliced in unevaluated, so at run time it is evaluated once inside
        // THE and declared a FIELD before slot 0 is read.
        LispObject instance = form.cadr();
        return new Cons(STRUCTURE_REF,
                        new Cons(new Cons(THE,
                                          new Cons(FIELD,
                                                   new Cons(instance))),
                                 new Cons(INDEX)));
    }

    public FieldNameTransform()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#30?)"));
    }
}
