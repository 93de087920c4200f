/*
 * Defines FCFS::PATHNAME-PARENT-DIR-COMPONENTS of one argument, ABS-PATH. It takes
 * PATHNAME-DIR-COMPONENTS of the path. For a directory it drops the last component with BUTLAST,
 * and for a file it returns the components unchanged.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_13 extends CompiledPrimitive {
    static final Symbol FILE_TYPE = Lisp.internInPackage("FILE-TYPE", "FCFS");
    static final Symbol DIR = Lisp.internInPackage("DIR", "FCFS");
    static final Symbol FILE = Lisp.internInPackage("FILE", "FCFS");

    static final Symbol PATHNAME_DIR_COMPONENTS = Lisp.internInPackage("PATHNAME-DIR-COMPONENTS", "FCFS");
    static final Symbol BUTLAST = Symbol.BUTLAST;
    /**
     * Assigned only in the constructor, so it is null until an instance of this primitive has been
     * built.
     */
    static LispObject IDENTITY_FUNCTION;

    @Override
    public final LispObject execute(LispObject arg1) {
        LispThread thread = LispThread.currentThread();

        LispObject file_type_symbol = FILE_TYPE;
        LispObject dir = DIR;
        LispObject file = FILE;
        LispObject pathname_dir_components = PATHNAME_DIR_COMPONENTS;

        LispObject composite_f_type = thread.execute(file_type_symbol, arg1); thread._values = null;

        LispObject postprocess_function;
        // Components (A B) become (A) for a directory, whose own name is the last component. They
        // stay (A B) for a file, whose directory list already names its parent.
        if (composite_f_type == dir)
            postprocess_function = BUTLAST.getSymbolFunctionOrDie();
        else
        if (composite_f_type == file)
            postprocess_function = IDENTITY_FUNCTION;
        else
            postprocess_function = Lisp.NIL;

        // The components are computed after the postprocessing function is chosen, and both steps
        // use the same argument.
        LispObject components = thread.execute(pathname_dir_components, arg1); thread._values = null;
        return thread.execute(postprocess_function, components);
    }

    public import_tmpX4TBNFK1_13() {
        super(
                Lisp.internInPackage("PATHNAME-PARENT-DIR-COMPONENTS", "FCFS"),
                Lisp.readObjectFromString("(ABS-PATH)")
        );
        IDENTITY_FUNCTION = Symbol.IDENTITY.getSymbolFunctionOrDie().resolve();
    }
}
