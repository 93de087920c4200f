package org.jallelix.lisp;

/**
 * Constructor closure for TABLE: keyword arguments :NAME, :FIELDS, :KEY and :KEYS, each defaulting
 * to NIL.
 */
public final class transforms_tmp1MMGY0Z2_13 extends CompiledClosure
{
    static final Symbol MAKE_STRUCTURE_SYMBOL =
        Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");
    static final Symbol TABLE_SYMBOL =
        Lisp.internInPackage("TABLE", "FCDB");
    public final LispObject execute(final LispObject[] args) {
        final LispThread thread = LispThread.currentThread();
// #_make-structure #_table :name name :fields fields 
// :key key :keys keys
// Corresponds to:
// (lambda (&key name fields key keys)
//   (make-structure 'table name fields key keys))
// Processes the &KEY arguments, creates a table instance with
// the specified slots, and returns it. 
        final LispObject[] allowKeysArgs = processArgs(args, null);
        final Symbol MAKE_STRUCTURE_SYMBOL2 = MAKE_STRUCTURE_SYMBOL;
        final Symbol TABLE_SYMBOL2 = TABLE_SYMBOL;
        final LispObject name = allowKeysArgs[0];
        final LispObject fields = allowKeysArgs[1];
        final LispObject key = allowKeysArgs[2];
        final LispObject keys = allowKeysArgs[3];
        // The slot order given to MAKE-STRUCTURE must stay name, fields, key, keys; TABLE-NAME
        // reads slot 0.
        return thread.execute(MAKE_STRUCTURE_SYMBOL2,
                              TABLE_SYMBOL2,
                              name,
                              fields,
                              key,
                              keys);
    }

    public transforms_tmp1MMGY0Z2_13() {
        this(new ArgumentListProcessor(null, 0,
        new ArgumentListProcessor.OptionalParam[] {},
        new ArgumentListProcessor.KeywordParam[] {
        new ArgumentListProcessor.KeywordParam(false, Lisp.NIL,
        Lisp.internKeyword("NAME")),
        new ArgumentListProcessor.KeywordParam(false, Lisp.NIL,
        Lisp.internKeyword("FIELDS")),
        new ArgumentListProcessor.KeywordParam(false, Lisp.NIL,
        Lisp.internKeyword("KEY")),
        new ArgumentListProcessor.KeywordParam(false, Lisp.NIL,
        Lisp.internKeyword("KEYS"))},
        true, false, null));
    }

    private transforms_tmp1MMGY0Z2_13(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
