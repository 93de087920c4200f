/*
 * Defines %%%%.CHANNEL.QUEUE as a reader of slot 0 of CHANNEL structures. execute asks
 * MAKE-STRUCTURE-READER for a reader of that index and type, then installs it with
 * %SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_159 extends CompiledPrimitive {
    static final Symbol channelSymbol;
    static final LispInteger zero;
    static final Symbol makeStructureReaderSymbol;
    static final Symbol channelQueueSymbol;
    static final Symbol setSymbolFunctionSymbol;
    
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        // Index 0 is the first slot that the CHANNEL constructor passes to MAKE-STRUCTURE, the
        // queue.
        final LispObject reader = thread.execute(classes_tmp1UPNPHSI_159.makeStructureReaderSymbol, classes_tmp1UPNPHSI_159.zero, classes_tmp1UPNPHSI_159.channelSymbol);
        // Drops the multiple values left by the first call before the next call, so they cannot
        // carry into the value returned.
        thread._values = null;
        return thread.execute(classes_tmp1UPNPHSI_159.setSymbolFunctionSymbol, classes_tmp1UPNPHSI_159.channelQueueSymbol, reader);
    }
    
    public classes_tmp1UPNPHSI_159() {
        super(Lisp.NIL, Lisp.NIL);
    }
    
    static {
        setSymbolFunctionSymbol = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
        channelQueueSymbol = Lisp.internInPackage("%%%%.CHANNEL.QUEUE", "LPARALLEL.KERNEL");
        makeStructureReaderSymbol = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
        zero = Fixnum.constants[0];
        channelSymbol = Lisp.internInPackage("CHANNEL", "LPARALLEL.KERNEL");
    }
}
