/*
 * Prints the symbols that APROPOS-LIST finds for a name, an optional package and an external-only
 * flag. It removes duplicates from that list, then writes each symbol on its own line with PRIN1,
 * followed by " (bound)" and/or " (fbound)" as BOUNDP and FBOUNDP report. It returns whatever
 * setValues() gives when called with no arguments.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class apropos_3 extends CompiledClosure
{
    static final AbstractString BOUND_SUFFIX = new SimpleString(" (bound)");
    static final AbstractString FBOUND_SUFFIX = new SimpleString(" (fbound)");
    
    static final Symbol REMOVE_DUPLICATES_SYMBOL = Symbol.REMOVE_DUPLICATES;
    static final Symbol APROPOS_LIST_SYMBOL = Symbol.APROPOS_LIST;
    static final Symbol FRESH_LINE_SYMBOL = Symbol.FRESH_LINE;
    static final Symbol PRIN1_SYMBOL = Symbol.PRIN1;
    static final Symbol BOUNDP_SYMBOL = Symbol.BOUNDP;
    static final Symbol WRITE_STRING_SYMBOL = Symbol.WRITE_STRING;
    static final Symbol FBOUNDP_SYMBOL = Symbol.FBOUNDP;
    
    @Override
    public final LispObject execute (LispObject[] args)
    {
        args = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        final Symbol remove_duplicates = REMOVE_DUPLICATES_SYMBOL;
        
        LispObject aproposList =
            thread.execute(APROPOS_LIST_SYMBOL, args[0], args[1], args[2]);
        // Clears the list call's multiple values before the next call.
        thread._values = null;
        // Makes a symbol that APROPOS-LIST reports more than once print only once.
        aproposList = thread.execute(remove_duplicates, aproposList);
        
        for (LispObject symbols = aproposList; !symbols.endp();)
        {
            final LispObject symbolType = symbols.car();
            symbols = symbols.cdr();
            
            // FRESH-LINE starts a new line only when output is not already at the start of one, so
            // there are no blank lines between entries.
            thread.execute(FRESH_LINE_SYMBOL);
            thread.execute(PRIN1_SYMBOL, symbolType);
            // The two checks are independent, so a symbol that is both bound and fbound prints as,
            // for example, "FOO (bound) (fbound)".
            if (thread.execute(BOUNDP_SYMBOL, symbolType) != NIL)
                thread.execute(WRITE_STRING_SYMBOL, BOUND_SUFFIX);
            if (thread.execute(FBOUNDP_SYMBOL, symbolType) != NIL)
                thread.execute(WRITE_STRING_SYMBOL, FBOUND_SUFFIX);
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
        }
        
        return thread.setValues();
    }
    
    public apropos_3()
    {
        // Same argument shape as apropos_1: a required name and two optional arguments that
        // default to NIL.
        this(new ArgumentListProcessor
              (null, /*arg size*/1,
               new ArgumentListProcessor.OptionalParam[]
                   {new ArgumentListProcessor.OptionalParam(false, NIL),
                    new ArgumentListProcessor.OptionalParam(false, NIL)},
               new ArgumentListProcessor.KeywordParam[]
                   {},
               false, false, null));
    }
    
    private apropos_3(ArgumentListProcessor processor)
    {
        super(processor);
        // The processor keeps a back reference to its function.
        processor.setFunction(this);
    }
}
