/*
 * Macro expander that takes a form and an environment, and ignores the environment. It returns
 * (TASK-DYNAMIC-CLOSURE-XX (LAMBDA () . body)), where body is everything after the macro name, so
 * (m (f) (g)) becomes (TASK-DYNAMIC-CLOSURE-XX (LAMBDA () (F) (G))).
 */
package org.jallelix.lisp;

// Macro expander: wraps the body as (TASK-DYNAMIC-CLOSURE-XX (LAMBDA () . body))
public final class core_tmpFRUKJD24_52
    extends CompiledPrimitive
{
    static final Symbol LAMBDA = Symbol.LAMBDA;
    static final Symbol TASK_DYNAMIC_CLOSURE = Lisp.internInPackage("TASK-DYNAMIC-CLOSURE-XX",
                                                                    "LPARALLEL.KERNEL");

    public core_tmpFRUKJD24_52()
    {
        super(Lisp.NIL, 
              Lisp.readObjectFromString("(#12? #13?)"));
    }
    
    @Override
    public final LispObject execute(LispObject form, LispObject env)
    {
        final LispObject body = form.cdr();
        // The one-argument outer Cons ends the list with NIL, so the generated call passes exactly
        // one argument, the lambda.
        return new Cons(TASK_DYNAMIC_CLOSURE, 
                        new Cons(new Cons(LAMBDA, new Cons(Lisp.NIL, body))));
    }
}
