/*
 * Builds a KERNEL structure instance from keyword arguments, one per slot, all of them required.
 * processArgs turns the call's keyword list into an array that holds, for each of the nine
 * keywords in declared order, a value followed by a flag that is not NIL when the keyword was
 * given. execute checks each flag in turn, calling ERROR for the first one that is missing. It
 * then passes the nine values in slot order to %MAKE-STRUCTURE. The constructor builds the
 * ArgumentListProcessor and links it back to this function before any call.
 */
package org.jallelix.lisp;

// Keyword constructor for the KERNEL structure
public final class classes_tmp1UPNPHSI_97 extends CompiledClosure {
    static final Symbol LIST;
    static final Symbol MAKE_STRUCTURE;
    static final Symbol ALIVEP;
    static final Symbol USE_CALLER_P;
    static final Symbol WORKER_INFO;
    static final Symbol WORKERS_LOCK;
    static final Symbol WORKERS;
    static final Symbol KERNEL;
    static final Symbol SCHEDULER;
    static final AbstractString SLOT_NOT_INITIALIZED;
    static final AbstractString NO_INIT;
    static final Symbol ERROR = Symbol.ERROR;

    public final LispObject execute(LispObject[] args) {
        args = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        // When absent, each of the three LIMITER- slots reports a bare "no init" message. The
        // remaining slots use the format string that names the slot and KERNEL. Because the test
        // is on the supplied flag and not on the value, passing :limiter-lock nil is accepted and
        // stores NIL.
        LispObject limiterAcceptTaskP = args[1] != Lisp.NIL ? args[0] : thread.execute(ERROR, NO_INIT);
        LispObject limiterLock = args[3] != Lisp.NIL ? args[2] : thread.execute(ERROR, NO_INIT);
        LispObject limiterCount = args[5] != Lisp.NIL ? args[4] : thread.execute(ERROR, NO_INIT);
        // For example, a call that gives every keyword except :scheduler reaches ERROR here, with
        // "slot ~a in ~a not initialized", SCHEDULER and KERNEL as its arguments.
        LispObject scheduler = args[7] != Lisp.NIL ? args[6] : thread.execute(ERROR, SLOT_NOT_INITIALIZED, SCHEDULER, KERNEL);
        LispObject workers = args[9] != Lisp.NIL ? args[8] : thread.execute(ERROR, SLOT_NOT_INITIALIZED, WORKERS, KERNEL);
        LispObject workersLock = args[11] != Lisp.NIL ? args[10] : thread.execute(ERROR, SLOT_NOT_INITIALIZED, WORKERS_LOCK, KERNEL);
        LispObject workerInfo = args[13] != Lisp.NIL ? args[12] : thread.execute(ERROR, SLOT_NOT_INITIALIZED, WORKER_INFO, KERNEL);
        LispObject useCallerP = args[15] != Lisp.NIL ? args[14] : thread.execute(ERROR, SLOT_NOT_INITIALIZED, USE_CALLER_P, KERNEL);
        LispObject alivep = args[17] != Lisp.NIL ? args[16] : thread.execute(ERROR, SLOT_NOT_INITIALIZED, ALIVEP, KERNEL);
        // The order of this list fixes the slot indices. LIMITER-ACCEPT-TASK-P is slot 0, the
        // index read by the reader that classes_tmp1UPNPHSI_99 installs, and ALIVEP is slot 8;
        // reordering these entries shifts every index.
        return thread.execute(MAKE_STRUCTURE,
                              KERNEL,
                              thread.execute(LIST, new LispObject[] {
                                             limiterAcceptTaskP,
                                             limiterLock,
                                             limiterCount,
                                             scheduler,
                                             workers,
                                             workersLock,
                                             workerInfo,
                                             useCallerP,
                                             alivep }));
    }

    public classes_tmp1UPNPHSI_97() {
        // The keyword order here sets the array layout that execute reads. The nth keyword,
        // counting from 0, yields its value at args[2n] and its flag at args[2n+1], so :ALIVEP,
        // the ninth, uses args[16] and args[17].
        this(new ArgumentListProcessor(null, 0,
                new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[] {
                    new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("LIMITER-ACCEPT-TASK-P")),
                    new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("LIMITER-LOCK")),
                    new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("LIMITER-COUNT")),
                    new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("SCHEDULER")),
                    new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("WORKERS")),
                    new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("WORKERS-LOCK")),
                    new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("WORKER-INFO")),
                    new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("USE-CALLER-P")),
                    new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("ALIVEP")) },
                true, false, null));
    }

    // The argument processor needs a back reference to the finished function
    private classes_tmp1UPNPHSI_97(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    static {
        SLOT_NOT_INITIALIZED = new SimpleString("slot ~a in ~a not initialized");
        NO_INIT = new SimpleString("no init");
        SCHEDULER = Lisp.internInPackage("SCHEDULER", "LPARALLEL.KERNEL");
        KERNEL = Lisp.internInPackage("KERNEL", "LPARALLEL.KERNEL");
        WORKERS = Lisp.internInPackage("WORKERS", "LPARALLEL.KERNEL");
        WORKERS_LOCK = Lisp.internInPackage("WORKERS-LOCK", "LPARALLEL.KERNEL");
        WORKER_INFO = Lisp.internInPackage("WORKER-INFO", "LPARALLEL.KERNEL");
        USE_CALLER_P = Lisp.internInPackage("USE-CALLER-P", "LPARALLEL.KERNEL");
        ALIVEP = Lisp.internInPackage("ALIVEP", "LPARALLEL.KERNEL");
        MAKE_STRUCTURE = Lisp.internInPackage("%MAKE-STRUCTURE", "SYSTEM");
        LIST = Symbol.LIST;
    }
}
