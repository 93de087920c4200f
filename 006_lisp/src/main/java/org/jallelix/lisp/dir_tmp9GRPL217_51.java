/*
 * Implements DIRENT-REC1 (F SORTP FC-S). It packs the callback, the stream and a scratch byte
 * array sized by *DIRENT-MAX-BYTES* into a closure context. It then runs the dirent-reading loop
 * closure over that context. When SORTP is non-NIL, it sorts the directory with SORT-DIR after the
 * walk.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_51 extends CompiledPrimitive {
    static final LispObject DIRENT_REC1_LOOP;
    static final Symbol MAKE_BYTE_ARRAY = Lisp.internInPackage("MAKE-BYTE-ARRAY", "FCFS");
    static final Symbol DIRENT_MAX_BYTES = Lisp.internInPackage("*DIRENT-MAX-BYTES*", "FCFS");
    static final Symbol SORT_DIR = Lisp.internInPackage("SORT-DIR", "FCFS");
    
    @Override
    public final LispObject execute(final LispObject f, final LispObject sortp, final LispObject fcStream) {
        final LispThread lispThread = LispThread.currentThread();
        // Closure context: callback, stream, dirent buffer
        final ClosureBinding[] array = { new ClosureBinding(f), new ClosureBinding(fcStream), new ClosureBinding(null) };
        final LispObject buffer = lispThread.execute(dir_tmp9GRPL217_51.MAKE_BYTE_ARRAY, dir_tmp9GRPL217_51.DIRENT_MAX_BYTES.symbolValue(lispThread));
        // Slot order matters: the loop closure reads slot 0 as the callback, slot 1 as the stream
        // and slot 2 as the buffer.
        array[2] = new ClosureBinding(buffer);
        lispThread._values = null;
        final CompiledClosure compiledClosure = (CompiledClosure)dir_tmp9GRPL217_51.DIRENT_REC1_LOOP;
        final ClosureBinding[] array2 = new ClosureBinding[3];
        // Only the array is copied; the ClosureBinding objects are shared, so array[1] below still
        // holds the same stream.
        System.arraycopy(array, 0, array2, 0, 3);
        final LispObject result = Lisp.makeCompiledClosure(compiledClosure, array2).execute();
        lispThread._values = null;
        // The loop's result is returned even when sorting runs; SORT-DIR's value is discarded.
        if (sortp != Lisp.NIL) {
            lispThread.execute(dir_tmp9GRPL217_51.SORT_DIR, array[1].value);
        }
        lispThread._values = null;
        return result;
    }
    
    public dir_tmp9GRPL217_51() {
        super(Lisp.internInPackage("DIRENT-REC1", "FCFS"), Lisp.readObjectFromString("(F SORTP FC-S)"));
    }
    
    static {
        DIRENT_REC1_LOOP = new dir_tmp9GRPL217_52();
    }
}
