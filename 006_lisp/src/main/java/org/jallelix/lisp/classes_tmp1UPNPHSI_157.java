/*
 * Constructor for CHANNEL structures that takes the keyword arguments :QUEUE and :KERNEL. The
 * ArgumentListProcessor parses each call into an array holding a value and a supplied flag per
 * keyword. execute checks each flag and calls ERROR for a keyword that was not given; otherwise it
 * passes both values to MAKE-STRUCTURE, queue first and kernel second. Queue goes first to match
 * slot index 0, which the CHANNEL queue reader and its expansion use.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_157 extends CompiledClosure {
    static final Symbol makeStructureSymbol;
    static final Symbol kernelSymbol;
    static final Symbol channelSymbol;
    static final Symbol queueSymbol;
    static final AbstractString slotNotInitializedMessage;
    static final Symbol errorSymbol;
    
    public final LispObject execute(final LispObject[] args) {
        // out holds [queue, queue-supplied, kernel, kernel-supplied]. A flag is NIL when its
        // keyword was left out.
        final LispObject[] out = this.processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        // A missing :QUEUE calls ERROR with the message, QUEUE and CHANNEL, giving "slot QUEUE in
        // CHANNEL not initialized". An explicit NIL value passes, because only the flag is tested.
        final LispObject queue = (out[1] != Lisp.NIL) ? out[0] : thread.execute(classes_tmp1UPNPHSI_157.errorSymbol, classes_tmp1UPNPHSI_157.slotNotInitializedMessage, classes_tmp1UPNPHSI_157.queueSymbol, classes_tmp1UPNPHSI_157.channelSymbol);
        // This check runs after the :QUEUE check, so when both keywords are missing the queue
        // error comes first.
        final LispObject kernel = (out[3] != Lisp.NIL) ? out[2] : thread.execute(classes_tmp1UPNPHSI_157.errorSymbol, classes_tmp1UPNPHSI_157.slotNotInitializedMessage, classes_tmp1UPNPHSI_157.kernelSymbol, classes_tmp1UPNPHSI_157.channelSymbol);
        // Example: calling with :queue q :kernel k yields a CHANNEL whose slots hold q and then k.
        return thread.execute(classes_tmp1UPNPHSI_157.makeStructureSymbol, classes_tmp1UPNPHSI_157.channelSymbol, queue, kernel);
    }
    
    public classes_tmp1UPNPHSI_157() {
        // No required and no optional parameters, plus two keyword parameters. Their order fixes
        // where each value and flag lands in out.
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[] { new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("QUEUE")), new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("KERNEL")) }, true, false, null));
    }
    
    // The processor has to be bound to this function once it exists.
    private classes_tmp1UPNPHSI_157(final ArgumentListProcessor argumentListProcessor) {
        super(argumentListProcessor);
        argumentListProcessor.setFunction(this);
    }
    
    static {
        errorSymbol = Symbol.ERROR;
        slotNotInitializedMessage = new SimpleString("slot ~a in ~a not initialized");
        queueSymbol = Lisp.internInPackage("QUEUE", "LPARALLEL.QUEUE");
        channelSymbol = Lisp.internInPackage("CHANNEL", "LPARALLEL.KERNEL");
        kernelSymbol = Lisp.internInPackage("KERNEL", "LPARALLEL.KERNEL");
        makeStructureSymbol = Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");
    }
}
