/*
 * Calls %MAKE-CONS-QUEUE with no arguments and keeps the new queue in a ClosureBinding. When
 * :INITIAL-CONTENTS is non-NIL, it runs MAP with result type NIL over it, passing a closure built
 * from cons_queue_tmp2FH66JBS_42 that shares that binding. The pushes go through
 * PUSH-CONS-QUEUE/NO-LOCK and all finish before the queue is returned.
 */
package org.jallelix.lisp;

// Creates a cons queue and pushes each element of :initial-contents onto it.
public final class cons_queue_tmp2FH66JBS_41 extends CompiledClosure
{
    static final LispObject PUSH_CONS_QUEUE_FUNCTION;
    static final Symbol MAP;
    static final Symbol MAKE_CONS_QUEUE_IMPL;
    
    static {
        MAKE_CONS_QUEUE_IMPL = Lisp.internInPackage("%MAKE-CONS-QUEUE", "LPARALLEL.CONS-QUEUE");
        MAP = Symbol.MAP;
        // A single template instance made at class load; each call wraps it with its own bindings
        // through makeCompiledClosure.
        PUSH_CONS_QUEUE_FUNCTION = new cons_queue_tmp2FH66JBS_42();
    }
    
    public cons_queue_tmp2FH66JBS_41() {
        // No required or optional parameters, and one keyword, :INITIAL-CONTENTS, which defaults
        // to NIL.
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[] { new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("INITIAL-CONTENTS")) }, true, false, null));
    }
    
    private cons_queue_tmp2FH66JBS_41(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    @Override
    public final LispObject execute(final LispObject[] array) {
        final LispObject[] processArgs = this.processArgs(array, null);
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = { new ClosureBinding(null) };
        final LispObject lispObject = processArgs[0];
        final LispObject execute = currentThread.execute(cons_queue_tmp2FH66JBS_41.MAKE_CONS_QUEUE_IMPL);
        ctx[0] = new ClosureBinding(execute);
        currentThread._values = null;
        // The default NIL skips MAP, while an empty non-NIL sequence such as #() reaches MAP and
        // pushes nothing. Elements go in sequence order, so (1 2 3) pushes 1, then 2, then 3.
        if (lispObject != Lisp.NIL) {
            final Symbol map = cons_queue_tmp2FH66JBS_41.MAP;
            final Symbol nil = Lisp.NIL;
            final CompiledClosure closure = (CompiledClosure)cons_queue_tmp2FH66JBS_41.PUSH_CONS_QUEUE_FUNCTION;
            final ClosureBinding[] array2 = new ClosureBinding[1];
            // Only the array is copied. The ClosureBinding inside it is shared, so the closure
            // reads the same queue that this method returns.
            System.arraycopy(ctx, 0, array2, 0, array2.length);
            currentThread.execute(map, nil, Lisp.makeCompiledClosure(closure, array2), lispObject);
        }
        return ctx[0].value;
    }
}
