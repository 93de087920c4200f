/*
 * Answers whether a next method exists: it returns T when the captured NEXT-EMFUN binding ctx[1]
 * is non-NIL and NIL otherwise, taking no arguments and changing nothing.
 */
package org.jallelix.lisp;

public final
class dir_tmp9GRPL217_76 extends CompiledClosure {
    public final LispObject execute()
    {
        return super.ctx[1].value != Lisp.NIL ? Lisp.T : Lisp.NIL;
    }
    public dir_tmp9GRPL217_76()
    {
        this(new ArgumentListProcessor(null, 0,
             new ArgumentListProcessor.OptionalParam[0],
            new ArgumentListProcessor.KeywordParam[0],
             false, false, null));
    }
    private dir_tmp9GRPL217_76(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
