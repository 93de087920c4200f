/*
 * Rewrites a two-argument call form (f v tb), named (SETF TABLE-KEYS), into (SYSTEM::STRUCTURE-SET
 * (THE FCDB::TABLE tb) 3 v), which stores v into slot 3 of a TABLE. TableKeysTransform and the
 * reader bound by TableKeysReaderInstaller read that same slot. SetfTableKeysTransformInstaller
 * registers an instance through SET-SOURCE-TRANSFORM. The transform returns the rewritten form, or
 * the original one when the argument count is wrong.
 */
package org.jallelix.lisp;

public final class SetfTableKeysTransform extends CompiledPrimitive
{
    /**
     * The slot index is 3 and is kept separate from TWO, which is only the argument count here. It
     * must stay equal to the index used by the TABLE-KEYS reader and transform.
     */
    static final LispInteger INDEX =
        Fixnum.constants[3];
    static final Symbol TABLE =
        Lisp.internInPackage("TABLE", "FCDB");
    static final Symbol THE =
        Symbol.THE;
    static final Symbol STRUCTURE_SET =
        Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol KEY_MAXIMUM =
        Lisp.internKeyword("MAXIMUM");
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
    static final LispObject SETF_TABLE_KEYS =
        Lisp.readObjectFromString("(SETF TABLE-KEYS)");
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
        // Exactly two arguments, a value and a table, are accepted. Any other count leaves the
        // form as written.
        if (((Fixnum) thread.execute(LENGTH,
                                     form.cdr())).value != 2)
        {
            // Wrong argument count: build the error description and leave the form untransformed.
            thread.execute(LIST, new LispObject[] {
                           ARG_COUNT_ERROR, KEY_KIND, DEFMACRO,
                           KEY_NAME, SETF_TABLE_KEYS,
                           KEY_ARGUMENT, form.cdr(),
                           KEY_LAMBDA_LIST, LAMBDA_LIST,
                           KEY_MINIMUM, TWO,
                           KEY_MAXIMUM, TWO });
            // Drops the multiple values left by the LIST call.
            thread._values = null;
            return form;
        }
        // For (f ks tb), keys is ks and table is tb. The rewritten form evaluates tb first and ks
        // second, the reverse of the source order.
        LispObject keys = form.cadr();
        LispObject table = form.cdr().cadr();
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE,
                                          new Cons(TABLE,
                                                   new Cons(table))),
                                 new Cons(INDEX,
                                          new Cons(keys))));
    }

    public SetfTableKeysTransform()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#25?)"));
    }
}
