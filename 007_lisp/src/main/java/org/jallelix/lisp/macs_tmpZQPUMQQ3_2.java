/*
 * Sets the special variable *MATCH-SIMPLE-STRINGS-ONLY* in LISPBUILDER-REGEX to the single
 * optional argument, which defaults to T. It then calls CLEAR-PATTERN-CACHE and returns that
 * call's result.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_2 extends CompiledClosure {
    static final Symbol MATCH_SIMPLE_STRINGS_ONLY = Lisp.internInPackage("*MATCH-SIMPLE-STRINGS-ONLY*",
                                                                         "LISPBUILDER-REGEX");

    static final Symbol CLEAR_PATTERN_CACHE = Lisp.internInPackage("CLEAR-PATTERN-CACHE",
                                                                   "LISPBUILDER-REGEX");

    @Override
    public final LispObject execute(LispObject[] args) {
        // processArgs fills args[0] with the default, so it holds T when the caller passes
        // nothing.
        args = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        thread.setSpecialVariable(MATCH_SIMPLE_STRINGS_ONLY, args[0]);
        return thread.execute(CLEAR_PATTERN_CACHE);
    }

    public macs_tmpZQPUMQQ3_2() {
        // Describes zero required parameters, one optional parameter whose default is read from
        // the text T, and an empty keyword array.
        this(new ArgumentListProcessor(null,
                                       0,
                                       new ArgumentListProcessor.OptionalParam[]{new ArgumentListProcessor.OptionalParam(false,
                                                                                                                         Lisp.readObjectFromString("T"))},
                                       new ArgumentListProcessor.KeywordParam[0],
                                       false, false, null));
    }

    private macs_tmpZQPUMQQ3_2(ArgumentListProcessor processor) {
        super(processor);
        // Links the processor back to this closure. The public constructor cannot do this itself,
        // because this is not usable before the super call.
        processor.setFunction(this);
    }
}
