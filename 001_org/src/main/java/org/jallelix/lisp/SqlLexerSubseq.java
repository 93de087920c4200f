/*
 * Returns the text of one register. For index i it reads the cons at position i of the simple
 * vector in closure slot 9, then takes SUBSEQ of the input in slot 0 from the cons's car to its
 * cdr.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

import org.jallelix.lisp.ArgumentListProcessor.KeywordParam;
import org.jallelix.lisp.ArgumentListProcessor.OptionalParam;

public final class SqlLexerSubseq extends CompiledClosure
{
    static final Symbol SUBSEQ = Symbol.SUBSEQ;
    
    @Override
    public final LispObject execute(LispObject i)
    {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = this.ctx;
        LispObject start = ctx[9].value.SVREF(i.intValue()).car();
        LispObject end = ctx[9].value.SVREF(i.intValue()).cdr();
     
        // Both bounds must be numbers: entry (3 . 7) yields characters 3 to 6, while an entry
        // holding a non-number such as NIL yields NIL.
        if (start.numberp() && end.numberp())
        {
            return thread.execute(SUBSEQ, ctx[0].value, start, end);
        }
        else
        {
            return NIL;
        }
    }
    
    public SqlLexerSubseq()
    {
        this(new ArgumentListProcessor(null, 1, 
                new OptionalParam[] {
                    
                },
                new KeywordParam[] {

                },
                false, false, null));
    }

    private SqlLexerSubseq(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
