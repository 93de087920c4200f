/*
 * Builds a LOOP-UNIVERSE structure from keyword arguments. The constructor declares eight keyword
 * parameters. execute reads their processed values at indices 0 to 7 in that declared order and
 * passes the structure name plus a list of all eight to SYSTEM::%MAKE-STRUCTURE. Slot 0 therefore
 * holds the :KEYWORDS value, which the reader installed by loop_46 and the transform in loop_48
 * both read.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

import org.jallelix.lisp.ArgumentListProcessor.KeywordParam;
import org.jallelix.lisp.ArgumentListProcessor.OptionalParam;

// LOOP-UNIVERSE
public final class loop_45 extends CompiledClosure
{
    @Override
    public final LispObject execute(LispObject[] args)
    {
        final LispObject[] processed = this.processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        // The values go in as one list rather than as separate arguments, and the list order is
        // the slot order.
        return thread.execute(MAKE_STRUCTURE,
                    LOOP_UNIVERSE,
                    thread.execute(LIST,
                            processed[0], processed[1], processed[2], processed[3],
                            processed[4], processed[5], processed[6], processed[7]));
    }
    
    static final Symbol LOOP_UNIVERSE =
        internInPackage("LOOP-UNIVERSE", "LOOP");
    
    static final Symbol MAKE_STRUCTURE =
        internInPackage("%MAKE-STRUCTURE", "SYSTEM");
    static final Symbol LIST = Symbol.LIST;
    
    public loop_45()
    {
        // Reordering these keywords moves values to other indices of processed and so to other
        // slots, which would break readers that use fixed slot numbers, such as slot 0 for
        // :KEYWORDS.
        this(new ArgumentListProcessor(null, 0,
                    new OptionalParam[]{},
                    new KeywordParam[] {
                        new KeywordParam(false, NIL, internKeyword("KEYWORDS")),
                        new KeywordParam(false, NIL, internKeyword("ITERATION-KEYWORDS")),
                        new KeywordParam(false, NIL, internKeyword("FOR-KEYWORDS")),
                        new KeywordParam(false, NIL, internKeyword("PATH-KEYWORDS")),
                        new KeywordParam(false, NIL, internKeyword("TYPE-SYMBOLS")),
                        new KeywordParam(false, NIL, internKeyword("TYPE-KEYWORDS")),
                        new KeywordParam(false, NIL, internKeyword("ANSI")),
                        new KeywordParam(false, NIL, internKeyword("IMPLICIT-FOR-REQUIRED"))
                    },
                    true, false, null));
    }

    private loop_45(ArgumentListProcessor processor)
    {
        // The processor can be told about this only after super has run. That is why it is built
        // in the public constructor and passed through this private one.
        super(processor);
        processor.setFunction(this);
    }
}
