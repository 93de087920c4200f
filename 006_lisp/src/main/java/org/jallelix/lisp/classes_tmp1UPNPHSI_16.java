/*
 * Registers a source transform under the name (SETF %%%%.WORKER-INFO.NAME). execute passes that
 * list, read once from text at class load, and the classes_tmp1UPNPHSI_17 instance to
 * SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_16 extends CompiledPrimitive {
    static final LispObject workerInfoNameSetfExpander;
    static final LispObject setfWorkerInfoNameForm;
    static final Symbol setSourceTransformSymbol;
    
    public final LispObject execute() {
        // The name is a list rather than a symbol because it names the SETF form of the accessor.
        // The result of SET-SOURCE-TRANSFORM is returned unchanged.
        return LispThread.currentThread().execute(classes_tmp1UPNPHSI_16.setSourceTransformSymbol, classes_tmp1UPNPHSI_16.setfWorkerInfoNameForm, classes_tmp1UPNPHSI_16.workerInfoNameSetfExpander);
    }
    
    public classes_tmp1UPNPHSI_16() {
        super(Lisp.NIL, Lisp.NIL);
    }
    
    static {
        setSourceTransformSymbol = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
        setfWorkerInfoNameForm = Lisp.readObjectFromString("(SETF %%%%.WORKER-INFO.NAME)");
        workerInfoNameSetfExpander = new classes_tmp1UPNPHSI_17();
    }
}
