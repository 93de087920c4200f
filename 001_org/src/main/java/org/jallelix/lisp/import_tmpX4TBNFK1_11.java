/*
 * Imports the path in captured slot 4 according to FCFS::FILE-TYPE. A file goes straight to
 * IMPORT-PHYSICAL-FILE1, a directory is assembled from its entries, and any other type yields NIL.
 * For a directory, LFUN31583 of import_tmpX4TBNFK1_5 returns a list of futures, which are forced
 * in order and sorted by SORT-DIRENTS. The composition of HEADER-TREE-SIZE, LOAD-HEADER and
 * DIRENT-HASH is mapped over the entries and summed into slot 5. The import_tmpX4TBNFK1_12 closure
 * later reads that slot when CALL-WITH-FC-OUTPUT-STREAM builds the header.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_11 extends CompiledClosure {
    static final Symbol FILE_TYPE = Lisp.internInPackage("FILE-TYPE", "FCFS");
    static final Symbol FILE = Lisp.internInPackage("FILE", "FCFS");
    static final Symbol IMPORT_PHYSICAL_FILE1 = Lisp.internInPackage("IMPORT-PHYSICAL-FILE1", "FCFS");

    static final Symbol DIR = Lisp.internInPackage("DIR", "FCFS");
    static final Symbol SORT_DIRENTS = Lisp.internInPackage("SORT-DIRENTS", "FCFS");
    static final Symbol FORCE = Lisp.internInPackage("FORCE", "LPARALLEL.PROMISE");
    static final Symbol REDUCE, MAP, LIST, COMPOSE, HEADER_TREE_SIZE, LOAD_HEADER, DIRENT_HASH;
    static {
        REDUCE = Symbol.REDUCE;

        MAP = Symbol.MAP;
        LIST = Symbol.LIST;
        COMPOSE = Lisp.internInPackage("COMPOSE", "FCFS");
        HEADER_TREE_SIZE = Lisp.internInPackage("HEADER-TREE-SIZE", "FCFS");
        LOAD_HEADER = Lisp.internInPackage("LOAD-HEADER", "FCFS");
        DIRENT_HASH = Lisp.internInPackage("DIRENT-HASH", "FCFS");
    }
    static final Symbol CALL_WITH_FC_OUTPUT_STREAM = Lisp.internInPackage("CALL-WITH-FC-OUTPUT-STREAM", "FCFS");
    static final Symbol CURRY = Lisp.internInPackage("CURRY", "FCFS");
    static final Symbol WRITE_DIRENTS = Lisp.internInPackage("WRITE-DIRENTS", "FCFS");

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        // The environment is copied so that slot 5 can be set for this call alone without touching
        // this closure's own bindings.
        ClosureBinding[] ctx = new ClosureBinding[6];
        System.arraycopy(this.ctx, 0, ctx, 0, 6);

        LispObject file_type = FILE_TYPE;
        LispObject import_physical_file1 = IMPORT_PHYSICAL_FILE1;
        LispObject dir = DIR;
        LispObject sort_dirents = SORT_DIRENTS;
        LispObject force = FORCE;
        LispObject reduce = REDUCE;
        LispObject map = MAP;
        LispObject list = LIST;
        LispObject compose = COMPOSE;
        Symbol header_tree_size = HEADER_TREE_SIZE;
        Symbol load_header = LOAD_HEADER;
        Symbol dirent_hash = DIRENT_HASH;
        LispObject file = FILE;
        LispObject call_with_fc_output_stream = CALL_WITH_FC_OUTPUT_STREAM;
        LispObject curry = CURRY;
        Symbol write_dirents = WRITE_DIRENTS;
        LispObject make_f_meta_header = MAKE_F_META_HEADER;

        // The result is compared by identity against the interned FCFS::FILE and FCFS::DIR
        // symbols, so only those exact symbols select a branch.
        LispObject composite_type = thread.execute(file_type, ctx[4].value); thread._values = null;

        if (composite_type == file)
            return thread.execute(import_physical_file1, ctx[4].value);
        else if (composite_type == dir) {
            LispObject internal_import_path_task_closure = Lisp.makeCompiledClosure(
                import_tmpX4TBNFK1_5.LFUN31583, ctx.clone());
            LispObject path = ctx[4].value;
            // Dummy head cons; the forced dirents are appended after it
            LispObject dirents_empty_dummy = new Cons(Lisp.NIL),
                       dirents_tail = dirents_empty_dummy;
            // The list of futures is walked by cdr until NIL. An empty list leaves the dummy's cdr
            // at NIL, so SORT-DIRENTS then receives NIL.
            for (
                LispObject temp_deps = internal_import_path_task_closure.execute(path),
                temp_temp_deps = temp_deps;

                temp_temp_deps != Lisp.NIL;

                temp_temp_deps = ((Cons)temp_temp_deps).cdr
                ) {
                // The old tail is kept before the tail moves, and the new cell is then linked onto
                // it, so source order is kept; after forcing d1 and d2 the dummy's cdr is (d1 d2).
                Cons tail_cons = ((Cons)dirents_tail);
                thread._values = null;

                // Forcing waits for each future in list order, so a slow entry holds back all
                // later ones.
                LispObject forced_dirent = thread.execute(force, ((Cons)temp_temp_deps).car); thread._values = null;
                LispObject appended_tail = new Cons(forced_dirent, Lisp.NIL);
                dirents_tail = appended_tail;
                thread._values = null;
                tail_cons.cdr = dirents_tail;

                // Checking the interrupt flag once per entry lets a long directory import be
                // interrupted between entries.
                if (Lisp.interrupted)
                    Lisp.handleInterrupt();
            }

            LispObject dirents = thread.execute(sort_dirents, ((Cons)dirents_empty_dummy).cdr); thread._values = null;

            // If the composed values of the entries are 3 and 4, MAP with result type LIST gives
            // (3 4) and REDUCE with + gives 7. With no entries, REDUCE calls + with no arguments
            // and gives 0.
            LispObject sum = thread.execute(reduce,
                PLUS_FUNCTION,
                thread.execute(
                    map,
                    list,
                    thread.execute(
                        compose,
                        header_tree_size.getSymbolFunctionOrDie(),
                        load_header.getSymbolFunctionOrDie(),
                        dirent_hash.getSymbolFunctionOrDie()),
                    dirents)); thread._values = null;
            // This must happen before the header closure is made below, because clone copies the
            // array and a later assignment to ctx[5] would not reach that copy.
            ctx[5] = new ClosureBinding(sum);

            LispObject meta_segment_write_fun = thread.execute(curry, write_dirents.getSymbolFunctionOrDie(), dirents);
            LispObject make_meta_header_fun = Lisp.makeCompiledClosure(
                make_f_meta_header, ctx.clone());
            thread._values = null;

            // The curried writer and the header thunk are the two arguments of
            // CALL-WITH-FC-OUTPUT-STREAM, and its result is returned as the directory's import
            // result.
            return thread.execute(
                call_with_fc_output_stream, meta_segment_write_fun, make_meta_header_fun);
        } else
            return Lisp.NIL;
    }

    /**
     * A single shared, argument-less header builder; each directory import closes a fresh copy of
     * it over its own environment.
     */
    static final LispObject MAKE_F_META_HEADER = new import_tmpX4TBNFK1_12();

    /**
     * Static, but assigned only by the constructor, so it stays null until the first instance is
     * built; every later construction stores the same resolved + function again.
     */
    static LispObject PLUS_FUNCTION;

    public import_tmpX4TBNFK1_11() {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, null));
    }

    private import_tmpX4TBNFK1_11(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
        PLUS_FUNCTION = Symbol.PLUS.getSymbolFunctionOrDie().resolve();
    }
}
