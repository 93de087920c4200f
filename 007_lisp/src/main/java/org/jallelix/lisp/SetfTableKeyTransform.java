/*
 * Rewrites a two-argument call form (f v tb), named (SETF TABLE-KEY), into (SYSTEM::STRUCTURE-SET
 * (THE FCDB::TABLE tb) 2 v), which stores v into slot 2 of a TABLE. The new value comes first and
 * the instance second, matching the lambda list (VALUE INSTANCE) used in the error description.
 * When the argument count is wrong, the form is returned untransformed.
 */
package org.jallelix.lisp;

public final class SetfTableKeyTransform extends CompiledPrimitive
{
    static final Symbol TABLE =
        Lisp.internInPackage("TABLE", "FCDB");
    static final Symbol THE =
        Symbol.THE;
    static final Symbol STRUCTURE_SET =
        Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol KEY_MAXIMUM =
        Lisp.internKeyword("MAXIMUM");
    /**
     * TWO is used twice, as the required argument count and as the slot index in the rewritten
     * form. Changing it for one purpose changes both.
     */
    static final LispInteger TWO =
        Fixnum.constants[2];
    static final Symbol KEY_MINIMUM =
        Lisp.internKeyword("MINIMUM");
    static final LispObject LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol KEY_LAMBDA_LIST =
        Lisp.internKeyword("LAMBDA-LIST");
    static final Symbol KEY_ARGUMENT =
        Lisp.internKeyword("ARGUMENT");
    static final LispObject SETF_TABLE_KEY =
        Lisp.readObjectFromString("(SETF TABLE-KEY)");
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

    @Override
    public final LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // Exactly two arguments are accepted. For (f v) the length is 1, so this branch runs.
        if (((Fixnum) thread.execute(LENGTH,
                                     form.cdr())).value != 2)
        {
            // Wrong argument count: build the error description and leave the form untransformed.
            thread.execute(LIST, new LispObject[] {
                           ARG_COUNT_ERROR, KEY_KIND, DEFMACRO,
                           KEY_NAME, SETF_TABLE_KEY,
                           KEY_ARGUMENT, form.cdr(),
                           KEY_LAMBDA_LIST, LAMBDA_LIST,
                           KEY_MINIMUM, TWO,
                           KEY_MAXIMUM, TWO });
            // Drops the multiple values left by the LIST call.
            thread._values = null;
            return form;
        }
        // cadr is the first argument and cdr().cadr() the second, so for (f k tb) key is k and
        // table is tb. In the rewritten form tb is evaluated before k, the reverse of the source
        // order, which matters if either form has side effects.
        LispObject key = form.cadr();
        LispObject table = form.cdr().cadr();
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE,
                                          new Cons(TABLE,
                                                   new Cons(table))),
                                 new Cons(TWO,
                                          new Cons(key))));
    }

    public SetfTableKeyTransform()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#23?)"));
    }
}
