/*
 * Opens a temporary file through CL-FAD's open-temporary with the element type fixed to
 * (unsigned-byte 8). The caller chooses only the :direction keyword, and that value is forwarded
 * unchanged.
 */
package org.jallelix.lisp;

public final class io_tmpXQEEJCLT_51 extends CompiledClosure {
    static final Symbol OPEN_TEMPORARY =
            Lisp.internInPackage("OPEN-TEMPORARY", "CL-FAD");
    static final Symbol DIRECTION_ARG = Keyword.DIRECTION;
    static final Symbol ELEMENT_TYPE_ARG = Keyword.ELEMENT_TYPE;
    
    /**
     * The type specifier is read once when the class loads, and every call passes the same list
     * object.
     */
    static final LispObject UNSIGNED_BYTE_8_TYPE =
            Lisp.readObjectFromString("(UNSIGNED-BYTE 8)");
    
    @Override
    public final LispObject execute(LispObject[] args) {
        // processArgs turns the keyword call into positional slots, so args[0] holds the
        // :direction value. When the caller omits :direction, that slot holds the declared default
        // NIL.
        args = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        return thread
                .execute(OPEN_TEMPORARY,
                        DIRECTION_ARG, args[0],
                        ELEMENT_TYPE_ARG, UNSIGNED_BYTE_8_TYPE);
    }

    public io_tmpXQEEJCLT_51() {
        // The processor is built with no required parameters, no optional parameters and a single
        // keyword parameter, :DIRECTION, whose default is NIL.
        this(new ArgumentListProcessor(
                null,
                0,
                new ArgumentListProcessor.OptionalParam[] {
                },
                new ArgumentListProcessor.KeywordParam[] {
                    new ArgumentListProcessor.KeywordParam(
                            false,
                            Lisp.NIL,
                            Lisp.internKeyword("DIRECTION")
                    )
                },
                true,
                false,
                null
        ));
    }

    // The processor needs a back reference to the function it serves.
    private io_tmpXQEEJCLT_51(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
