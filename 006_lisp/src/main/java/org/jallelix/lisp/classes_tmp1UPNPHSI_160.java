/*
 * Registers the classes_tmp1UPNPHSI_161 expander as the source transform of %%%%.CHANNEL.QUEUE, so
 * calls to that reader can become a direct slot access. The expander is created once, at class
 * load.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_160 extends CompiledPrimitive {
    static final LispObject channelQueueSourceTransform;
    static final Symbol channelQueueSymbol;
    static final Symbol setSourceTransformSymbol;
    
    public final LispObject execute() {
        // Returns the result of SET-SOURCE-TRANSFORM unchanged.
        return LispThread.currentThread().execute(classes_tmp1UPNPHSI_160.setSourceTransformSymbol, classes_tmp1UPNPHSI_160.channelQueueSymbol, classes_tmp1UPNPHSI_160.channelQueueSourceTransform);
    }
    
    public classes_tmp1UPNPHSI_160() {
        super(Lisp.NIL, Lisp.NIL);
    }
    
    static {
        setSourceTransformSymbol = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
        channelQueueSymbol = Lisp.internInPackage("%%%%.CHANNEL.QUEUE", "LPARALLEL.KERNEL");
        channelQueueSourceTransform = new classes_tmp1UPNPHSI_161();
    }
}
