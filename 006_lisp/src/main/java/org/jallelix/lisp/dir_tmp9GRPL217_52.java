/*
 * Loop closure behind DIRENT-REC1. It reads one dirent at a time from the stream in context slot 1
 * into the buffer in slot 2. Each eligible dirent is passed, together with the stream, to the
 * callback in slot 0. The loop stops at end of input (READ-DIRENT returns NIL) or at the first
 * non-NIL callback result, which it returns.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_52 extends CompiledClosure {
    static final Symbol READ_DIRENT = Lisp.internInPackage("READ-DIRENT", "FCFS");
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol DIRENT = Lisp.internInPackage("DIRENT", "FCFS");
    
    @Override
    public final LispObject execute() {
        final LispThread lispThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        final LispObject dirent = lispThread.execute(dir_tmp9GRPL217_52.READ_DIRENT, ctx[1].value, ctx[2].value);
        lispThread._values = null;
        if (dirent != Lisp.NIL) {
            lispThread.execute(dir_tmp9GRPL217_52.REQUIRE_TYPE, dirent, dir_tmp9GRPL217_52.DIRENT);
            // The callback only sees dirents whose slot 1 is NIL
            LispObject lispObject;
            if ((lispObject = ((dirent.getSlotValue_1() != Lisp.NIL) ? Lisp.NIL : Lisp.T)) != Lisp.NIL) {
                lispObject = lispThread.execute(ctx[0].value, dirent, ctx[1].value);
            }
            lispThread._values = null;
            if (lispObject != Lisp.NIL) {
                return lispObject;
            }
            // Each further dirent adds a Java stack frame, so stack depth grows with the number of
            // dirents read. Example: A is passed and the callback gives NIL, B is skipped, C is
            // passed and the callback returns X. The call returns X, and nothing after C is read.
            return this.execute();
        }
        return Lisp.NIL;
    }
    
    public dir_tmp9GRPL217_52() {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }
    
    private dir_tmp9GRPL217_52(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
