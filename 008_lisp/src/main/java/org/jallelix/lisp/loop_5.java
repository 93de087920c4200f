/*
 * Builds a LOOP-MINIMAX structure from six keyword arguments. execute reads the processed values
 * at indices 0 to 5 in the constructor's declared order and passes them, after the structure name,
 * as separate arguments to SYSTEM::MAKE-STRUCTURE. That order places the answer, temp and flag
 * variables in slots 0, 2 and 3, the slots loop_39 reads.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

import org.jallelix.lisp.ArgumentListProcessor.KeywordParam;
import org.jallelix.lisp.ArgumentListProcessor.OptionalParam;

// LOOP-MINIMAX
public final class loop_5 extends CompiledClosure
{
    @Override
    public final LispObject execute(LispObject[] args)
    {
        final LispObject[] processed = this.processArgs(args, null);
        // Unlike loop_45, the values are passed as six separate arguments rather than as one list.
        return LispThread.currentThread()
                .execute(MAKE_STRUCTURE,
                    LOOP_MINIMAX,
                    processed[0],
                    processed[1],
                    processed[2],
                    processed[3],
                    processed[4],
                    processed[5]);
    }
    
    static final Symbol LOOP_MINIMAX = 
        internInPackage("LOOP-MINIMAX", "LOOP");
    
    static final Symbol MAKE_STRUCTURE =
        internInPackage("MAKE-STRUCTURE", "SYSTEM");
    
    public loop_5()
    {
        // Reordering these keywords shifts the index each value gets in processed, and so its
        // slot, which would change what loop_39's reads of slots 0, 2 and 3 return.
        this(new ArgumentListProcessor(null, 0, 
                        new OptionalParam[]{},
                        new KeywordParam[] {
                            new KeywordParam(false, NIL, internKeyword("ANSWER-VARIABLE")),
                            new KeywordParam(false, NIL, internKeyword("TYPE")),
                            new KeywordParam(false, NIL, internKeyword("TEMP-VARIABLE")),
                            new KeywordParam(false, NIL, internKeyword("FLAG-VARIABLE")),
                            new KeywordParam(false, NIL, internKeyword("OPERATIONS")),
                            new KeywordParam(false, NIL, internKeyword("INFINITY-DATA"))
                        },
                        true, false, null));
    }

    private loop_5(ArgumentListProcessor processor)
    {
        // The processor is given its function only after super has run, which is why it is created
        // in the public constructor and passed through here.
        super(processor);
        processor.setFunction(this);
    }

}
