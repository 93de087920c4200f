/*
 * Implements SORT-DIR (FC-S). For a non-empty file it rereads every dirent from the start and
 * sorts them with SORT-DIRENTS. It writes them through CALL-WITH-FC-OUTPUT-STREAM, using
 * WRITE-DIRENTS curried with the sorted dirents and COPY-HEADER curried with FC-S's header. The
 * input stream is then closed. The value from the output call is stored in FC-S's ROOT-CHUNK-HASH
 * slot, and the result of that slot write is returned. A zero or negative length returns NIL and
 * changes nothing.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_53 extends CompiledPrimitive {
    static final Symbol FC_FILE_LENGTH = Lisp.internInPackage("FC-FILE-LENGTH", "FCFS");
    static final Symbol STREAM_FILE_POSITION = Lisp.internInPackage("STREAM-FILE-POSITION", "TRIVIAL-GRAY-STREAMS");
    static final LispInteger INT_ZERO = Fixnum.constants[0];
    static final Symbol CALL_WITH_FC_OUTPUT_STREAM = Lisp.internInPackage("CALL-WITH-FC-OUTPUT-STREAM", "FCFS");
    static final Symbol CURRY = Lisp.internInPackage("CURRY", "FCFS");
    static final LispObject WRITE_DIRENTS_NAME = Lisp.readObjectFromString("WRITE-DIRENTS");
    /**
     * Set on every constructor call from the global function of WRITE-DIRENTS; it is null until
     * the first instance is built.
     */
    static LispObject WRITE_DIRENTS_FN;
    static final Symbol SORT_DIRENTS = Lisp.internInPackage("SORT-DIRENTS", "FCFS");
    static final Symbol COLLECT_DIRENTS = Lisp.internInPackage("COLLECT-DIRENTS", "FCFS");
    static final Symbol COPY_HEADER = Lisp.internInPackage("COPY-HEADER", "FCFS");
    static final Symbol SLOT_VALUE_SYMBOL = Symbol.SLOT_VALUE;
    static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
    static final Symbol CLOSE = Symbol.CLOSE;
    static final Symbol SET_SLOT_VALUE = Lisp.internInPackage("%SET-SLOT-VALUE", "MOP");
    static final Symbol ROOT_CHUNK_HASH = Lisp.internInPackage("ROOT-CHUNK-HASH", "FCFS");
    
    @Override
    public final LispObject execute(final LispObject fcStream) {
        final LispThread lispThread = LispThread.currentThread();
        final LispObject length = lispThread.execute(dir_tmp9GRPL217_53.FC_FILE_LENGTH, fcStream);
        lispThread._values = null;
        if (length.plusp()) {
            // Rewinding to 0 lets COLLECT-DIRENTS read the whole file even after a previous
            // DIRENT-REC1 walk, as in SORTP mode, has already read up to where READ-DIRENT
            // returned NIL.
            lispThread.execute(dir_tmp9GRPL217_53.STREAM_FILE_POSITION.getSymbolSetfFunctionOrDie(), dir_tmp9GRPL217_53.INT_ZERO, fcStream);
            lispThread._values = null;
            final Symbol callWithFcOutputStream = dir_tmp9GRPL217_53.CALL_WITH_FC_OUTPUT_STREAM;
            final Symbol curry = dir_tmp9GRPL217_53.CURRY;
            final LispObject writeDirents = dir_tmp9GRPL217_53.WRITE_DIRENTS_FN;
            final Symbol sortDirents = dir_tmp9GRPL217_53.SORT_DIRENTS;
            // Dirents whose slot 1 is non-NIL are skipped by the walk, so they are not among the
            // dirents written back.
            final LispObject collected = lispThread.execute(dir_tmp9GRPL217_53.COLLECT_DIRENTS, fcStream);
            lispThread._values = null;
            final LispObject sorted = lispThread.execute(sortDirents, collected);
            lispThread._values = null;
            final LispObject writer = lispThread.execute(curry, writeDirents, sorted);
            // The header is read from FC-S before the output stream is opened and before FC-S is
            // closed.
            final LispObject headerCopier = lispThread.execute(dir_tmp9GRPL217_53.CURRY, dir_tmp9GRPL217_53.COPY_HEADER.getSymbolFunctionOrDie(), lispThread.execute(dir_tmp9GRPL217_53.SLOT_VALUE_SYMBOL, fcStream, dir_tmp9GRPL217_53.HEADER));
            lispThread._values = null;
            // Rewrite the sorted dirents through a fresh output stream
            final LispObject rootChunkHash = lispThread.execute(callWithFcOutputStream, writer, headerCopier);
            lispThread._values = null;
            // FC-S is closed before its ROOT-CHUNK-HASH slot is set, so the slot update works on
            // the closed stream object.
            lispThread.execute(dir_tmp9GRPL217_53.CLOSE, fcStream);
            return lispThread.execute(dir_tmp9GRPL217_53.SET_SLOT_VALUE, fcStream, dir_tmp9GRPL217_53.ROOT_CHUNK_HASH, rootChunkHash);
        }
        return Lisp.NIL;
    }
    
    public dir_tmp9GRPL217_53() {
        super(Lisp.internInPackage("SORT-DIR", "FCFS"), Lisp.readObjectFromString("(FC-S)"));
        dir_tmp9GRPL217_53.WRITE_DIRENTS_FN = ((Symbol)dir_tmp9GRPL217_53.WRITE_DIRENTS_NAME).getSymbolFunctionOrDie().resolve();
    }
}
