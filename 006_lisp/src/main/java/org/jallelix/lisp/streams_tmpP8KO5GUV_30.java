/*
 * Forwards a string write to WRITE-STRING+ in package XP. It takes two required arguments, an
 * optional start that defaults to 0, and an optional end that defaults to the length of the second
 * argument.
 */
package org.jallelix.lisp;

public final class streams_tmpP8KO5GUV_30 extends CompiledClosure
{
    private static final Symbol LENGTH = Symbol.LENGTH;
    private static final Symbol WRITE_STRING_PLUS =
        internInPackage("WRITE-STRING+", "XP");

    public streams_tmpP8KO5GUV_30() {
        this(new ArgumentListProcessor(null,
                                       2,
                                       new ArgumentListProcessor.OptionalParam[] {
                                           new ArgumentListProcessor.OptionalParam(false, readObjectFromString("0")),
                                           new ArgumentListProcessor.OptionalParam(true, NIL)},
                                       new ArgumentListProcessor.KeywordParam[0],
                                       false,
                                       false,
                                       null));
    }

    private streams_tmpP8KO5GUV_30(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    public final LispObject execute(LispObject[] bindings) {
        // Slots 0 and 1 hold the required arguments, 2 holds start, 3 holds end, and 4 holds end's
        // supplied flag.
        LispObject[] bindings_1 = processArgs(bindings, null);
        LispThread thread = LispThread.currentThread();
        // bindings_1[4] tells whether END was supplied.
        LispObject end = bindings_1[4] != NIL ? bindings_1[3] : thread.execute(LENGTH, bindings_1[1]);
        // The second argument is passed first and the first second. Example: arguments s and
        // "hello" with no bounds call WRITE-STRING+ with "hello", s, 0 and 5. An explicit NIL end
        // is passed on as NIL, because the flag decides.
        return thread.execute(WRITE_STRING_PLUS, bindings_1[1], bindings_1[0], bindings_1[2], end);
    }

}
