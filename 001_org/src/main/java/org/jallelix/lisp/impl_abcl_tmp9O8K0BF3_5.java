/*
 * Builds an object by calling SYSTEM::MAKE-STRUCTURE with the symbol BORDEAUX-THREADS::MUTEX, then
 * the values of the :NAME and :LOCK keyword arguments, each of which defaults to NIL.
 */
package org.jallelix.lisp;

public final class impl_abcl_tmp9O8K0BF3_5 extends CompiledClosure {
    static final Symbol MUTEX = Lisp.internInPackage("MUTEX", "BORDEAUX-THREADS");

    @Override
    public final LispObject execute(LispObject[] args) {
        // params holds the keyword values in the order they are declared in the constructor, so
        // params[0] is :NAME and params[1] is :LOCK.
        LispObject[] params = this.processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        return thread.execute(MAKE_STRUCTURE, MUTEX, params[0], params[1]);
    }

    static final Symbol MAKE_STRUCTURE = Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");

    public impl_abcl_tmp9O8K0BF3_5() {
        this(
            new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[] {}, new ArgumentListProcessor.KeywordParam[] {
                new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("NAME")),
                new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("LOCK")),
            }, true, false, null)
        );
    }

    private impl_abcl_tmp9O8K0BF3_5(ArgumentListProcessor processor) {
        super(processor);
        // The processor is created before this object exists, so it is linked back to this
        // function once super has run.
        processor.setFunction(this);
    }
}
