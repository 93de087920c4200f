/*
 * Implements COLLECT-DIRENTS (FC-S). It walks the stream with DIRENT-REC1, without sorting, using
 * a closure that pushes each dirent onto a list held in a shared binding. It then returns that
 * list reversed into read order; a walk that finds nothing returns NIL.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_54 extends CompiledPrimitive {
    static final Symbol DIRENT_REC1 = Lisp.internInPackage("DIRENT-REC1", "FCFS");
    static final LispObject COLLECTOR;
    
    @Override
    public final LispObject execute(final LispObject fcStream) {
        final LispThread lispThread = LispThread.currentThread();
        final ClosureBinding[] array = { new ClosureBinding(null) };
        final LispObject nil = Lisp.NIL;
        array[0] = new ClosureBinding(nil);
        final Symbol direntRec1 = dir_tmp9GRPL217_54.DIRENT_REC1;
        final CompiledClosure compiledClosure = (CompiledClosure)dir_tmp9GRPL217_54.COLLECTOR;
        final ClosureBinding[] array2 = new ClosureBinding[1];
        System.arraycopy(array, 0, array2, 0, 1);
        lispThread.execute(direntRec1, Lisp.makeCompiledClosure(compiledClosure, array2), Lisp.NIL, fcStream);
        lispThread._values = null;
        // nreverse reuses the pushed conses. Example: reading A, B, C builds (C B A), which is
        // returned as (A B C).
        return array[0].value.nreverse();
    }
    
    public dir_tmp9GRPL217_54() {
        super(Lisp.internInPackage("COLLECT-DIRENTS", "FCFS"), Lisp.readObjectFromString("(FC-S)"));
    }
    
    static {
        COLLECTOR = new dir_tmp9GRPL217_55();
    }
}
