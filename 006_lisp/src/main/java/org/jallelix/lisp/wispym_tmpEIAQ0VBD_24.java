/*
 * Serves as the per-element printer for PR-SEPARATED. The closure reads the separator from ctx[0]
 * and the output stream from ctx[1], prints the separator and then its one argument to that
 * stream, and returns the second PRINC result, which is the argument itself.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

import org.jallelix.lisp.ArgumentListProcessor.KeywordParam;
import org.jallelix.lisp.ArgumentListProcessor.OptionalParam;

// ## pr-separated-item
// `(lambda (output)
//      (princ sep stream) (princ output stream))'
public final class wispym_tmpEIAQ0VBD_24 extends CompiledClosure
{
    /**
     * One required parameter, the element to print.
     */
    @Override
    public final LispObject execute(LispObject output)
    {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = (ClosureBinding[]) super.ctx;
        // (princ sep stream)
        thread.execute(PRINC, ctx[0].value, ctx[1].value);
        // (princ output stream)
        return thread.execute(PRINC, output, ctx[1].value);
    }


    // ### PRINC
    static final Symbol PRINC = Symbol.PRINC;


    public wispym_tmpEIAQ0VBD_24()
    {
        this(new ArgumentListProcessor(null, 1, new OptionalParam[] {}, new KeywordParam[] {},
                    false, false, null));
    }


    private wispym_tmpEIAQ0VBD_24(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
