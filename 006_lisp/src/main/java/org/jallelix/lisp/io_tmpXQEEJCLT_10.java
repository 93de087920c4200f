/*
 * Closure taking one stream object that refreshes its header-based state. It reloads HEADER,
 * resets NEW-SIZE from that header, and then records the current ROOT-CHUNK-HASH in
 * ROOT-CHUNK-HASH-ORIG, returning the value stored.
 */
package org.jallelix.lisp;

public final class io_tmpXQEEJCLT_10 extends CompiledClosure {
    static final Symbol RELOAD_HEADER = Lisp.internInPackage("RELOAD-HEADER", "FCFS");

    static final Symbol RESET_NEW_SIZE = Lisp.internInPackage("RESET-NEW-SIZE", "FCFS");

    static final Symbol SET_SLOT_VALUE = Lisp.internInPackage("%SET-SLOT-VALUE", "MOP");

    static final Symbol ROOT_CHUNK_HASH_ORIG = Lisp.internInPackage("ROOT-CHUNK-HASH-ORIG", "FCFS");

    static final Symbol SLOT_VALUE_SYM = Symbol.SLOT_VALUE;

    static final Symbol ROOT_CHUNK_HASH = Lisp.internInPackage("ROOT-CHUNK-HASH", "FCFS");

    @Override
    public final LispObject execute(LispObject[] args) {
        LispObject[] params = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        LispObject fc_s = params[0];
        thread.execute(RELOAD_HEADER, fc_s);
        // Must follow RELOAD-HEADER, because RESET-NEW-SIZE reads the HEADER slot that call has
        // just replaced.
        thread.execute(RESET_NEW_SIZE, fc_s);
        thread._values = null;
        return thread.execute(SET_SLOT_VALUE, fc_s, ROOT_CHUNK_HASH_ORIG, thread.execute(SLOT_VALUE_SYM, fc_s, ROOT_CHUNK_HASH));
    }

    public io_tmpXQEEJCLT_10() {
        // Exactly one required argument, with no optional or keyword parameters.
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, Lisp.T));
    }

    private io_tmpXQEEJCLT_10(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
