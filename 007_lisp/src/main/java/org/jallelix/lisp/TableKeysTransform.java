/*
 * Rewrites a call form (TABLE-KEYS x) into (SYSTEM::STRUCTURE-REF (THE FCDB::TABLE x) 3), the slot
 * that SetfTableKeysTransform writes. TableKeysTransformInstaller registers an instance under
 * TABLE-KEYS through SET-SOURCE-TRANSFORM. The transform is handed the whole call form and returns
 * the rewritten form, or the original form when the argument count is wrong.
 */
package org.jallelix.lisp;

public final class TableKeysTransform extends CompiledPrimitive
{
    static final Symbol TABLE_KEYS =
        Lisp.internInPackage("TABLE-KEYS", "FCDB");
    static final Symbol TABLE =
        Lisp.internInPackage("TABLE", "FCDB");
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
    /**
     * Slot 3 must match the index used by TableKeysReaderInstaller and SetfTableKeysTransform, or
     * the inline read and the setter would reach different slots.
     */
    static final LispInteger INDEX =
        Fixnum.constants[3];

    @Override
    public final LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // Exactly one argument is accepted. For (TABLE-KEYS a b) the length is 2 and the form is
        // returned unchanged.
        if (((Fixnum) thread.execute(LENGTH,
                                     form.cdr())).value != 1)
        {
            // Wrong argument count: build the error description and leave the form untransformed.
            thread.execute(LIST, new LispObject[] {
                           ARG_COUNT_ERROR, KEY_KIND, DEFMACRO,
                           KEY_NAME, TABLE_KEYS,
                           KEY_ARGUMENT, form.cdr(),
                           KEY_LAMBDA_LIST, LAMBDA_LIST,
                           KEY_MINIMUM, ONE,
                           KEY_MAXIMUM, ONE });
            // Drops the multiple values left by the LIST call.
            thread._values = null;
            return form;
        }
        // The argument form is evaluated once at run time inside THE, which declares it a TABLE
        // before slot 3 is read.
        LispObject object = form.cadr();
        return new Cons(STRUCTURE_REF,
                        new Cons(new Cons(THE,
                                          new Cons(TABLE,
                                                   new Cons(object))),
                                 new Cons(INDEX)));
    }

    public TableKeysTransform()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#24?)"));
    }
}
