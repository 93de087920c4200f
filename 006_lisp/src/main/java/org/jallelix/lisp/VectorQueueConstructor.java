/*
 * Builds VECTOR-QUEUE structures from the keyword arguments :IMPL, :LOCK, :NOTIFY-PUSH and
 * :NOTIFY-POP. The argument processor fills a flat array that execute reads by position. execute
 * checks the flags that sit next to IMPL and LOCK, then passes four slot values to MAKE-STRUCTURE
 * in the order impl, lock, notify-push, notify-pop.
 */
package org.jallelix.lisp;

public final class VectorQueueConstructor extends CompiledClosure {

    static final Symbol ERROR_SYMBOL = Symbol.ERROR;

    static final AbstractString SLOT_NOT_INITIALIZED_FORMAT =
            new SimpleString("slot ~a in ~a not initialized");

    static final Symbol IMPL_SYMBOL =
            Lisp.internInPackage("IMPL", "LPARALLEL.VECTOR-QUEUE");

    static final Symbol VECTOR_QUEUE_SYMBOL =
            Lisp.internInPackage("VECTOR-QUEUE", "LPARALLEL.VECTOR-QUEUE");

    static final Symbol MAKE_LOCK_SYMBOL =
            Lisp.internInPackage("MAKE-LOCK", "BORDEAUX-THREADS");

    static final Symbol MAKE_STRUCTURE_SYMBOL =
            Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");

    public VectorQueueConstructor() {
        // The first two keyword parameters are created with true and the last two with false.
        // execute reads argv[1] and argv[3] as flags beside IMPL and LOCK, so the array it reads
        // is [impl, impl-flag, lock, lock-flag, notify-push, notify-pop].
        this(new ArgumentListProcessor(null, 0,
                                       new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[] {
                                           new ArgumentListProcessor.KeywordParam
                                           (true, Lisp.NIL, Lisp.internKeyword("IMPL")),
                                           new ArgumentListProcessor.KeywordParam
                                           (true, Lisp.NIL, Lisp.internKeyword("LOCK")),
                                           new ArgumentListProcessor.KeywordParam
                                           (false, Lisp.NIL, Lisp.internKeyword("NOTIFY-PUSH")),
                                           new ArgumentListProcessor.KeywordParam
                                           (false, Lisp.NIL, Lisp.internKeyword("NOTIFY-POP"))
                                       },
                                       true, false, null));
    }

    private VectorQueueConstructor(ArgumentListProcessor processor) {
        super(processor);
        // This links the processor back to this function inside the constructor, so the link
        // exists before any call.
        processor.setFunction(this);
    }

    // IMPL must be supplied; LOCK defaults to a fresh bordeaux-threads lock.
    @Override
    public final LispObject execute(LispObject[] args) {

        LispObject[] argv = processArgs(args, null);

        LispThread thread = LispThread.currentThread();

        // The choice is made on the flag rather than on argv[0], so an explicit :IMPL NIL is kept.
        // Only an absent :IMPL calls ERROR, with the slot name IMPL and the type VECTOR-QUEUE
        // filling the format.
        LispObject impl = argv[1] != Lisp.NIL
                ? argv[0]
                : thread.execute(ERROR_SYMBOL,
                                 SLOT_NOT_INITIALIZED_FORMAT,
                                 IMPL_SYMBOL,
                                 VECTOR_QUEUE_SYMBOL);

        // MAKE-LOCK runs only when :LOCK is absent, so each such queue gets a new lock, while an
        // explicit :LOCK NIL is stored as given.
        LispObject lock = (argv[3] != Lisp.NIL) ? argv[2] : thread.execute(MAKE_LOCK_SYMBOL);
        thread._values = null;
        // Passing impl first and lock second lines up with indices 0 and 1, which the IMPL and
        // LOCK readers and setters use.
        return thread.execute(MAKE_STRUCTURE_SYMBOL,
                              VECTOR_QUEUE_SYMBOL,
                              impl, lock, argv[4], argv[5]);
    }
}
