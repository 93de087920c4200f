/*
 * Implements LINK1 (FILE-HASH ABS-PATH-COMPONENTS). It opens the parent directory named by all but
 * the last path component and adds a dirent pairing FILE-HASH with the last component. It rewrites
 * the sorted dirents from position 0, then adds the linked file's size to the directory header.
 * The stream is closed on both paths, with :ABORT NIL only when every step succeeded.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_58 extends CompiledPrimitive {
    static final Symbol OPEN_IO = Lisp.internInPackage("OPEN/IO", "FCFS");
    static final Symbol BUTLAST = Symbol.BUTLAST;
    static final Symbol SORT_DIRENTS = Lisp.internInPackage("SORT-DIRENTS", "FCFS");
    static final Symbol MAKE_DIRENT2 = Lisp.internInPackage("MAKE-DIRENT2", "FCFS");
    static final Symbol LAST = Symbol.LAST;
    static final Symbol COLLECT_DIRENTS = Lisp.internInPackage("COLLECT-DIRENTS", "FCFS");
    static final Symbol STREAM_FILE_POSITION = Lisp.internInPackage("STREAM-FILE-POSITION", "TRIVIAL-GRAY-STREAMS");
    static final LispInteger INT_ZERO = Fixnum.constants[0];
    static final Symbol WRITE_DIRENTS = Lisp.internInPackage("WRITE-DIRENTS", "FCFS");
    static final Symbol SLOT_VALUE = Symbol.SLOT_VALUE;
    static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol LOAD_HEADER = Lisp.internInPackage("LOAD-HEADER", "FCFS");
    static final Symbol HEADER_CHILDREN_TREE_SIZE = Lisp.internInPackage("HEADER-CHILDREN-TREE-SIZE", "FCFS");
    static final Symbol CLOSE = Symbol.CLOSE;
    static final Symbol ABORT = Keyword.ABORT;
    
    @Override
    public final LispObject execute(final LispObject fileHash, final LispObject absPathComponents) {
        final LispThread lispThread = LispThread.currentThread();
        final Symbol openIo = dir_tmp9GRPL217_58.OPEN_IO;
        // Example: components ("a" "b" "c") open directory ("a" "b") and name the new dirent "c".
        final LispObject dirComponents = lispThread.execute(dir_tmp9GRPL217_58.BUTLAST, absPathComponents);
        lispThread._values = null;
        final LispObject stream = lispThread.execute(openIo, dirComponents);
        // The stream is closed with :ABORT T unless the body completes
        Symbol abort = Lisp.T;
        lispThread._values = null;
        final SpecialBindingsMark markSpecialBindings = lispThread.markSpecialBindings();
        LispObject result;
        LispObject[] values;
        try {
            lispThread._values = null;
            final Symbol sortDirents = dir_tmp9GRPL217_58.SORT_DIRENTS;
            final LispObject newDirent = lispThread.execute(dir_tmp9GRPL217_58.MAKE_DIRENT2, fileHash, lispThread.execute(dir_tmp9GRPL217_58.LAST, absPathComponents).car());
            // Existing dirents come from a full walk without sorting. Ones whose slot 1 is non-NIL
            // are skipped and so are not written back. An existing entry with the same name is not
            // removed here; LINK calls UNLINK first for that.
            final LispObject dirents = lispThread.execute(dir_tmp9GRPL217_58.COLLECT_DIRENTS, stream);
            lispThread._values = null;
            final LispObject sorted = lispThread.execute(sortDirents, new Cons(newDirent, dirents));
            lispThread._values = null;
            // The rewind comes after collecting, because the walk advanced the stream, so
            // WRITE-DIRENTS writes from the start of the file.
            lispThread.execute(dir_tmp9GRPL217_58.STREAM_FILE_POSITION.getSymbolSetfFunctionOrDie(), dir_tmp9GRPL217_58.INT_ZERO, stream);
            lispThread.execute(dir_tmp9GRPL217_58.WRITE_DIRENTS, sorted, stream);
            lispThread._values = null;
            // Add the linked file's size to the directory header's children tree size
            final LispObject header = lispThread.execute(dir_tmp9GRPL217_58.SLOT_VALUE, stream, dir_tmp9GRPL217_58.HEADER);
            lispThread.execute(dir_tmp9GRPL217_58.REQUIRE_TYPE, header, dir_tmp9GRPL217_58.HEADER);
            // Slot 4 of the directory header is the starting value, and slot 8 of the file's
            // header, loaded by hash, is added to it. Example: 100 + 40 = 140 is stored through
            // the HEADER-CHILDREN-TREE-SIZE setf function.
            final LispObject treeSize = header.getSlotValue(4);
            final LispObject fileHeader = lispThread.execute(dir_tmp9GRPL217_58.LOAD_HEADER, fileHash);
            lispThread._values = null;
            lispThread.execute(dir_tmp9GRPL217_58.REQUIRE_TYPE, fileHeader, dir_tmp9GRPL217_58.HEADER);
            final LispObject newTreeSize = treeSize.add(fileHeader.getSlotValue(8));
            final LispObject setResult = lispThread.execute(dir_tmp9GRPL217_58.HEADER_CHILDREN_TREE_SIZE.getSymbolSetfFunctionOrDie(), newTreeSize, header);
            final LispObject[] setValues = lispThread._values;
            // Cleared only here, after the last step, so any throw above closes the stream with
            // :ABORT T.
            abort = Lisp.NIL;
            lispThread._values = setValues;
            result = setResult;
            values = lispThread._values;
        }
        catch (Throwable e) {
            final LispObject[] values2 = lispThread._values;
            lispThread.resetSpecialBindings(markSpecialBindings);
            // A NIL stream from OPEN/IO is not closed.
            if (stream != Lisp.NIL) {
                lispThread.execute(dir_tmp9GRPL217_58.CLOSE, stream, dir_tmp9GRPL217_58.ABORT, abort);
            }
            lispThread._values = values2;
            throw e;
        }
        if (stream != Lisp.NIL) {
            lispThread.execute(dir_tmp9GRPL217_58.CLOSE, stream, dir_tmp9GRPL217_58.ABORT, abort);
        }
        lispThread._values = values;
        return result;
    }
    
    public dir_tmp9GRPL217_58() {
        super(Lisp.internInPackage("LINK1", "FCFS"), Lisp.readObjectFromString("(FILE-HASH ABS-PATH-COMPONENTS)"));
    }
}
