/*
 * Starts two threads that each apply the same function to the same argument list, both under the
 * same name. The function and the rest arguments go into one binding array that both task closures
 * share. The result of the first MAKE-THREAD is discarded and the second one is returned.
 */
package org.jallelix.lisp;

import org.jallelix.lisp.ArgumentListProcessor.KeywordParam;
import org.jallelix.lisp.ArgumentListProcessor.OptionalParam;

// (lambda (name fn &rest arguments)
//   (progn (make-thread #'(lambda () (apply fn arguments)) :name name)
// 	 (make-thread #'(lambda () (apply fn arguments)) :name name)))
public final class spawn_thread_tmpNQ3RKYVK_1 extends CompiledClosure
{
    static final Symbol NAME_KEY = Keyword.NAME;
    
    static final Symbol MAKE_THREAD =
        Lisp.internInPackage("MAKE-THREAD", "THREADS");
    
    /**
     * Task templates built once in the static block; each call wraps them around its own binding
     * array through makeCompiledClosure.
     */
    static final LispObject FIRST_TASK;
    static final LispObject SECOND_TASK;
    
    @Override
    public final LispObject execute(final LispObject[] args)
    {
        final LispObject[] parsedargs0 = processArgs(args, null);
	final LispThread thread = LispThread.currentThread();
        // Slot 0 holds FN and slot 1 the &rest list ARGUMENTS; the task classes read them by these
        // indices, so the order must stay in step with them.
        final ClosureBinding[] ctx = { new ClosureBinding(parsedargs0[1]),
                                       new ClosureBinding(parsedargs0[2]) };
        final LispObject thread_name = parsedargs0[0];
	thread.execute(MAKE_THREAD,
		       Lisp.makeCompiledClosure((CompiledClosure)FIRST_TASK, ctx),
		       NAME_KEY, thread_name);
	thread._values = null;
	return thread.execute(MAKE_THREAD,
			      Lisp.makeCompiledClosure((CompiledClosure)SECOND_TASK, ctx),
			      NAME_KEY,
			      thread_name);
    }
    
    public spawn_thread_tmpNQ3RKYVK_1()
    {
        // Two required parameters, NAME and FN; the remaining arguments arrive in parsedargs0[2]
        // as one list.
        super(new ArgumentListProcessor(null, 2, new OptionalParam[] {},
                                        new KeywordParam[] {}, false, false,
                                        Lisp.T));
        this.getArgumentListProcessor().setFunction((LispObject)this);
    }
    
    static {
        FIRST_TASK = new spawn_thread_tmpNQ3RKYVK_2();
        SECOND_TASK = new spawn_thread_tmpNQ3RKYVK_3();
    }
}
