/*
 * Writes an integer into vector b at index start as a fixed-width field. INT-TO-BYTES converts the
 * integer, LPADVEC pads the result to sb elements with 0, and REPLACE copies that over b from
 * start onward. sb defaults to *SIZE-BYTES*, the width READ-SIZE uses to read the field back.
 */
package org.jallelix.lisp;

// ### write-size
// write-size b start int &optional sb
public final class chunk_tree_tmpCYTP5ZY5_51 extends CompiledClosure
{
    public chunk_tree_tmpCYTP5ZY5_51()
    {
        // Three required parameters plus one optional parameter with a supplied-p flag and a NIL
        // default, which is why processedArgs holds five entries.
        this(new ArgumentListProcessor(null, 3, new ArgumentListProcessor.OptionalParam[] {new ArgumentListProcessor.OptionalParam(true, Lisp.NIL)}, new ArgumentListProcessor.KeywordParam[] {}, false, false, null));
    }
    private chunk_tree_tmpCYTP5ZY5_51(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
    static final Symbol SIZE_BYTES = Lisp.internInPackage("*SIZE-BYTES*", "FCFS");
    static final Symbol REPLACE = Symbol.REPLACE;
    static final Symbol LPADVEC = Lisp.internInPackage("LPADVEC", "FCFS");
    static final LispInteger ZERO = Fixnum.constants[0];
    static final Symbol INT_TO_BYTES = Lisp.internInPackage("INT-TO-BYTES", "FCFS");
    static final Symbol KEY_START1 = Lisp.internKeyword("START1");
    @Override
    public final LispObject execute(LispObject[] args)
    {
        LispObject[] processedArgs = this.processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        // processedArgs[4] tells whether sb was supplied
        LispObject sb;
        if(processedArgs[4] != Lisp.NIL) {
            sb = processedArgs[3];
        } else {
            sb = SIZE_BYTES.symbolValue(thread);
        }
        Symbol func0 = REPLACE;
        LispObject arg00 = processedArgs[0];
        Symbol func1 = LPADVEC;
        LispInteger arg01 = ZERO;
        LispObject res0 = thread.execute(INT_TO_BYTES, processedArgs[2]);
        thread._values = null;
        LispObject res1 = thread.execute(func1, sb, arg01, res0);
        thread._values = null;
        // REPLACE returns b, which becomes the result of this function.
        return thread.execute(func0, arg00, res1, KEY_START1, processedArgs[1]);
    }
}
