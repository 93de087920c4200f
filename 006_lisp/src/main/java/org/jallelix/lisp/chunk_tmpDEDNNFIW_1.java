/*
 * Keyword constructor for the CHUNK structure. It accepts :HASH, :SIZE and :DATA, each defaulting
 * to NIL, and passes them to SYSTEM::MAKE-STRUCTURE in that order after the CHUNK type name.
 */
package org.jallelix.lisp;

// ### #:constructor
public final class chunk_tmpDEDNNFIW_1 extends CompiledClosure
{
    static final Symbol CHUNK = Lisp.internInPackage("CHUNK", "FCFS");
    static final Symbol MAKE_STRUCTURE = Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");

    @Override
    public final LispObject execute(LispObject[] args) {
        final LispObject[] _fc_args = processArgs(args, null);
        // Slot positions follow argument order, so hash is 0, size is 1 and data is 2. The
        // CHUNK-SIZE source transform reads slot 1, so reordering these arguments would break it.
        return LispThread.currentThread().execute(MAKE_STRUCTURE,
            CHUNK,
            _fc_args[0], _fc_args[1], _fc_args[2]);
    }

    public chunk_tmpDEDNNFIW_1()
    {
        this(new ArgumentListProcessor(null, 0,
            new ArgumentListProcessor.OptionalParam[0],
            new ArgumentListProcessor.KeywordParam[]
            {
                new ArgumentListProcessor.KeywordParam(false, NIL,
                    Lisp.internKeyword("HASH")),
                new ArgumentListProcessor.KeywordParam(false, NIL,
                    Lisp.internKeyword("SIZE")),
                new ArgumentListProcessor.KeywordParam(false, NIL,
                    Lisp.internKeyword("DATA"))
            },
            true, false, null));
    }

    private chunk_tmpDEDNNFIW_1(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
