/*
 * Exports one directory entry to a place under the base pathname held in captured slot 0. The
 * entry's slot 0 is loaded as a header with LOAD-HEADER. The header's slot 0 gives the type, and
 * the entry's slot 3 gives its relative name. A directory becomes a relative directory pathname
 * and a file a pathname with that name. That pathname is merged with the base and passed to
 * EXPORT-REC-H with the entry's slot 0 and the type.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_20 extends CompiledClosure {
    static final Symbol LOAD_HEADER_SYMBOL = Lisp.internInPackage("LOAD-HEADER", "FCFS");

    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol DIRENT = Lisp.internInPackage("DIRENT", "FCFS");
    static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
    static final Symbol EXPORT_REC_H = Lisp.internInPackage("EXPORT-REC-H", "FCFS");
    static final Symbol MERGE_PATHNAMES = Symbol.MERGE_PATHNAMES;
    static final Symbol DIR = Lisp.internInPackage("DIR", "FCFS");
    static final Symbol MAKE_PATHNAME = Symbol.MAKE_PATHNAME;
    static final Symbol DIRECTORY = Keyword.DIRECTORY;
    static final Symbol RELATIVE = Keyword.RELATIVE;
    static final Symbol FILE = Lisp.internInPackage("FILE", "FCFS");
    static final Symbol NAME = Keyword.NAME;

    @Override
    public final LispObject execute(LispObject arg1) {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = this.ctx;

        Symbol load_header = LOAD_HEADER_SYMBOL;

        Symbol require_type = REQUIRE_TYPE;
        Symbol dirent_symbol = DIRENT;
        Symbol header_symbol = HEADER;
        Symbol export_rec_h = EXPORT_REC_H;
        Symbol merge_pathnames = MERGE_PATHNAMES;
        Symbol dir = DIR;
        Symbol make_pathname = MAKE_PATHNAME;
        Symbol directory_symbol = DIRECTORY;
        Symbol relative_symbol = RELATIVE;
        Symbol file = FILE;
        Symbol name_symbol = NAME;

        thread.execute(require_type, arg1, dirent_symbol);
        // The entry's slot 0 is used twice: here to load the header, and at the end as the HASH
        // argument of EXPORT-REC-H.
        LispObject dest = thread.execute(load_header, arg1.getSlotValue_0()); thread._values = null;

        thread.execute(require_type, dest, header_symbol);
        // The header's slot 0 decides both the pathname shape below and the export routine that
        // EXPORT-REC-H later picks.
        LispObject dest_type = dest.getSlotValue_0();
        thread.execute(require_type, arg1, dirent_symbol);
        LispObject relative_name = arg1.getSlotValue_3();
        thread.execute(require_type, arg1, dirent_symbol);

        LispObject phys_dest;
        // A directory named "src" gives a pathname whose directory is (:RELATIVE "src"); merged
        // with a base of /out/ this becomes /out/src/.
        if (dest_type == dir)
            phys_dest = thread.execute(
                make_pathname,
                /*:DIRECTORY*/
                directory_symbol,
                new Cons(
                    relative_symbol,
                    new Cons(relative_name)
                )
            );
        else
        if (dest_type == file)
           phys_dest = thread.execute(make_pathname, name_symbol, relative_name);
        else
           phys_dest = Lisp.NIL;

        // MERGE-PATHNAMES fills the missing parts from the base in slot 0, so nested exports land
        // under the parent's destination.
        LispObject abs_phys_dest = thread.execute(merge_pathnames, phys_dest, ctx[0].value);

        // EXPORT-REC-H dispatches on the same type that shaped the pathname, so a directory
        // pathname goes to EXPORT-DIR and a file pathname to EXPORT-FILE.
        return thread.execute(export_rec_h, arg1.getSlotValue_0(), abs_phys_dest , dest_type);
    }

    public import_tmpX4TBNFK1_20() {
        this(
            new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] {}, new ArgumentListProcessor.KeywordParam[] {}, false, false, null)
        );
    }

    private import_tmpX4TBNFK1_20(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
