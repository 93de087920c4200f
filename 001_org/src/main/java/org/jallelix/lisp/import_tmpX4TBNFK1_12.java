/*
 * Builds the header for an imported directory. It calls the function returned by
 * (FCFS::MAKE-F-META T) with no arguments and requires the result to be an FCFS::HEADER. It then
 * adds the summed child size in captured slot 5 to the header's slot 4 and stores the sum through
 * the SETF function of HEADER-CHILDREN-TREE-SIZE. The header is then returned.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_12 extends CompiledClosure {
    static final Symbol MAKE_F_META_SYMBOL = Lisp.internInPackage("MAKE-F-META", "FCFS");
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
    static final Symbol HEADER_CHILDREN_TREE_SIZE = Lisp.internInPackage("HEADER-CHILDREN-TREE-SIZE", "FCFS");

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = this.ctx;

        LispObject make_f_meta_symbol = MAKE_F_META_SYMBOL;
        LispObject require_type = REQUIRE_TYPE;
        LispObject header = HEADER;
        Symbol header_children_tree_size = HEADER_CHILDREN_TREE_SIZE;

        // MAKE-F-META returns a function, which is called on the next line with no arguments to
        // produce the header object.
        LispObject f_meta = thread.execute(make_f_meta_symbol, Lisp.T); thread._values = null;
        LispObject empty_header = thread.execute(f_meta); thread._values = null;

        // Type check
        thread.execute(require_type, empty_header, header);

        // Slot 5 must already hold the directory's sum, which import_tmpX4TBNFK1_11 sets before it
        // creates this closure; a slot value of 2 and a sum of 7 give 9.
        LispObject children_size = empty_header.getSlotValue(4).add(ctx[5].value);
        // A SETF function takes the new value first and the object second.
        thread.execute(header_children_tree_size.getSymbolSetfFunctionOrDie(), children_size, empty_header); thread._values = null;

        return empty_header;
    }

    public import_tmpX4TBNFK1_12() {
        this(
            new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[] {}, new ArgumentListProcessor.KeywordParam[] {}, false, false, null)
        );
    }

    private import_tmpX4TBNFK1_12(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
