/*
 * Computes sequence iteration bounds from a sequence and the keywords :FROM-END, :START (default
 * 0) and :END (default NIL), returning three values. A NIL end is replaced by the result of
 * SEQUENCE::LENGTH on the sequence. Going forward it returns START, the end and NIL. From the end
 * it returns the end minus 1 and START minus 1, and passes back the FROM-END argument itself as
 * the third value instead of T. SequenceBoundsDispatch applies this closure to a method's argument
 * list.
 */
package org.jallelix.lisp;

public final class SequenceBoundsClosure extends CompiledClosure {
    static final Symbol LENGTH_SYMBOL = Lisp.internInPackage("LENGTH",
                                                             "SEQUENCE");

    @Override
    public final LispObject execute(LispObject[] args) {
        // Fills args as sequence, FROM-END, START, END, with keyword defaults applied.
        args = processArgs(args,
                           null);
        LispThread thread = LispThread.currentThread();
        LispObject from_end = args[1];
        LispObject start = args[2];
        LispObject end = args[3];
        if(end == NIL) {
            // The length is used as the exclusive forward end; for a five-element sequence it is
            // 5.
            end = thread.execute(LENGTH_SYMBOL,
                                 args[0]); }
        LispObject length = end;
        thread._values = null;
        // Example: length 5, :START 2, :FROM-END :YES gives 4, 1, :YES, so indices 4, 3 and 2 are
        // visited before the limit 1 is reached.
        if(from_end != NIL) { return thread.setValues(length.subtract(1),
                                                      start.subtract(1),
                                                      from_end); }
        // Forward order: iteration runs from START up to the exclusive end, with NIL as the
        // from-end flag.
        return thread.setValues(start,
                                length,
                                NIL); }

    public SequenceBoundsClosure() {
        // Keyword order here fixes the positions args[1] to args[3] read in execute.
        this(new ArgumentListProcessor(null,
                                       1,
                                       new ArgumentListProcessor.OptionalParam[]
            {},
                                       new ArgumentListProcessor.KeywordParam[]
            { new ArgumentListProcessor.KeywordParam(false,
                                                     NIL,
                                                     Lisp.internKeyword("FROM-END")),
              new ArgumentListProcessor.KeywordParam(false,
                                                     readObjectFromString("0"),
                                                     Lisp.internKeyword("START")),
              new ArgumentListProcessor.KeywordParam(false,
                                                     NIL,
                                                     Lisp.internKeyword("END")) },
                                       true,
                                       true,
                                       null)); }

    // The processor has to know the function it parses arguments for.
    private SequenceBoundsClosure(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this); }
}
