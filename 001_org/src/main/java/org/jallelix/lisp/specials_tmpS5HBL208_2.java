/*
 * Installed as HYPERDOC-LOOKUP: it finds the symbol with ASSQ in the association list held in slot
 * 0 of its binding array and returns that entry's string, ignoring the package argument. A symbol
 * with no entry gives NIL, because ASSQ then returns NIL and the cdr of NIL is NIL.
 */
package org.jallelix.lisp;

import org.jallelix.lisp.ArgumentListProcessor.KeywordParam;
import org.jallelix.lisp.ArgumentListProcessor.OptionalParam;

// (lambda (symbol package) (declare (ignore package)) (cdr (assq symbol env)))
public final class specials_tmpS5HBL208_2 extends CompiledClosure
{
    static final Symbol ASSQ = Lisp.internInPackage("ASSQ", "EXTENSIONS");
    
    @Override
    public final LispObject execute(final LispObject symbol, final LispObject pkg)
    {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        return thread.execute(ASSQ, symbol, ctx[0].value).cdr();
    }
    
    public specials_tmpS5HBL208_2()
    {
        super(new ArgumentListProcessor(null, 2, new OptionalParam[0],
                                        new KeywordParam[0], false, false,
                                        null));
        this.getArgumentListProcessor().setFunction((LispObject)this);
    }
}
