/*
 * Closure taking two required arguments and an optional third that defaults to NIL. It curries
 * DIRENT-REC1 with the first and third arguments and runs the result through
 * CALL-WITH-FC-IO-STREAM, passing the second argument.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_50 extends CompiledClosure {
    static final Symbol CALL_WITH_FC_IO_STREAM = Lisp.internInPackage("CALL-WITH-FC-IO-STREAM", "FCFS");
    static final Symbol CURRY = Lisp.internInPackage("CURRY", "FCFS");
    static final Symbol DIRENT_REC1 = Lisp.internInPackage("DIRENT-REC1", "FCFS");
    
    @Override
    public final LispObject execute(LispObject[] array) {
        final LispObject[] processArgs = this.processArgs(array, null);
        final LispThread lispThread = LispThread.currentThread();
        final Symbol callWithFcIoStream = CALL_WITH_FC_IO_STREAM;
        // Arguments 0 and 2 line up with DIRENT-REC1's F and SORTP parameters. Leaving out the
        // third argument therefore walks the directory without sorting it afterwards.
        final LispObject curried = lispThread.execute(CURRY, dir_tmp9GRPL217_50.DIRENT_REC1.getSymbolFunctionOrDie(), processArgs[0], processArgs[2]);
        final LispObject streamArg = processArgs[1];
        lispThread._values = null;
        return lispThread.execute(callWithFcIoStream, curried, streamArg);
    }
    
    public dir_tmp9GRPL217_50() {
        this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(false, Lisp.NIL) }, new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }
    
    private dir_tmp9GRPL217_50(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
