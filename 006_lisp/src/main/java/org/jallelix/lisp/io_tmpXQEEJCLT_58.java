package org.jallelix.lisp;

/**
 * Lisp analogue to {@code (defun call-with-leaf-hashes (f hash))}.
 * <p>
 * Loads the chunk for {@code hash} and reads its header. When the header's
 * content size is positive, calls {@code process-leaves} on the chunk,
 * starting at {@code *header-size*}, with a height one less than the number
 * of branch indices for that content size; otherwise returns {@code nil}.
 */
public final class io_tmpXQEEJCLT_58 extends CompiledPrimitive {

    // "READ-HEADER"
    static final Symbol READ_HEADER =
            Lisp.internInPackage("READ-HEADER", "FCFS");
    // "REQUIRE-TYPE"
    static final Symbol REQUIRE_TYPE =
            Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    // "CHUNK"
    static final Symbol CHUNK =
            Lisp.internInPackage("CHUNK", "FCFS");
    // "HEADER"
    static final Symbol HEADER =
            Lisp.internInPackage("HEADER", "FCFS");
    // "BRANCH-INDICES"
    static final Symbol BRANCH_INDICES =
            Lisp.internInPackage("BRANCH-INDICES", "FCFS");

    // "*HEADER-SIZE*"
    static final Symbol HEADER_SIZE =
            Lisp.internInPackage("*HEADER-SIZE*", "FCFS");

    // "PROCESS-LEAVES"
    static final Symbol PROCESS_LEAVES =
            Lisp.internInPackage("PROCESS-LEAVES", "FCFS");
    // "LOAD-CHUNK"
    static final Symbol LOAD_CHUNK =
            Lisp.internInPackage("LOAD-CHUNK", "FCFS");

    // "LENGTH"
    static final Symbol LENGTH = Symbol.LENGTH;

    static final LispInteger ZERO = Fixnum.constants[0];

    @Override
    public final LispObject execute(LispObject f, LispObject hash) {

        final LispThread thread = LispThread.currentThread();
        // setf chunk
        final LispObject chunk = thread.execute(LOAD_CHUNK, hash);
        thread.clearValues();
        // setf header
        final Symbol read_header_symbol = READ_HEADER;
        thread.execute(REQUIRE_TYPE, chunk, CHUNK);
        // The header is read from the chunk's data in slot 2.
        final LispObject header = thread.execute(read_header_symbol,
                chunk.getSlotValue_2());
        thread.clearValues();
        thread.execute(REQUIRE_TYPE, header, HEADER);
        // end setf header
        // setf content_size
        final LispObject content_size = header.getSlotValue_3();
        // end setf content_size
        if (content_size.plusp()) {
            // setf b1
            final LispObject branch_indices = thread
                    .execute(BRANCH_INDICES,
                            content_size, ZERO);
            thread.clearValues();
            // Height is the number of branch indices for the content size minus one; a list of 3
            // indices gives height 2. The cast requires LENGTH to return a fixnum.
            final int b1 = ((Fixnum)
                    thread.execute(LENGTH, branch_indices))
                    .value - 1;
            // end setf b1
            return thread.execute(PROCESS_LEAVES, f, chunk,
                    HEADER_SIZE.symbolValue(thread), LispInteger.getInstance(b1));
        } else {
            return Lisp.NIL;
        }
    }

    public io_tmpXQEEJCLT_58() {
        super(
                Lisp.internInPackage("CALL-WITH-LEAF-HASHES", "FCFS"),
                Lisp.readObjectFromString("(F HASH)"));
    }
}
