/*
 * Front end for adjusting an array. It picks the element type, either the caller's or the array's
 * current one, and forwards it with the other arguments to %ADJUST-ARRAY. Only the element type's
 * supplied flag is dropped on the way; every other slot, including the supplied flags of
 * initial-element and initial-contents, is passed through positionally.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class arrays_2 extends CompiledClosure
{
    static final Symbol ARRAY_ELEMENT_TYPE_SYMBOL = Symbol.ARRAY_ELEMENT_TYPE;
    static final Symbol ADJUST_ARRAY_INTERNAL_SYMBOL =
        internInPackage("%ADJUST-ARRAY", "SYSTEM");
    
    @Override
    public final LispObject execute (LispObject[] args)
    {
        args = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        // Without a supplied element type, keep the array's own.
        final LispObject elementType = args[3] != NIL ? args[2] :
                                       thread.execute(ARRAY_ELEMENT_TYPE_SYMBOL, args[0]);
        
        // Ten values: the array, the new dimensions, the chosen type, then args[4] to args[10] in
        // order.
        return thread.execute(
                    ADJUST_ARRAY_INTERNAL_SYMBOL,
                    new LispObject[]
                        {args[0], args[1], elementType,
                         args[4], args[5], args[6], args[7],
                         args[8], args[9], args[10]});
    }
    
    public arrays_2()
    {
        // Two required arguments (array and dimensions). The true flag on element-type,
        // initial-element and initial-contents gives each one a supplied slot right after its
        // value, which yields 11 slots in args.
        this(new ArgumentListProcessor
              (null, /*arg size*/2,
               new ArgumentListProcessor.OptionalParam[]
                   {
                   },
               new ArgumentListProcessor.KeywordParam[]
                   {new ArgumentListProcessor.KeywordParam
                        (true, NIL, internKeyword("ELEMENT-TYPE")),
                    new ArgumentListProcessor.KeywordParam
                        (true, NIL, internKeyword("INITIAL-ELEMENT")),
                    new ArgumentListProcessor.KeywordParam
                        (true, NIL, internKeyword("INITIAL-CONTENTS")),
                    new ArgumentListProcessor.KeywordParam
                        (false, NIL, internKeyword("FILL-POINTER")),
                    new ArgumentListProcessor.KeywordParam
                        (false, NIL, internKeyword("DISPLACED-TO")),
                    new ArgumentListProcessor.KeywordParam
                        (false, NIL, internKeyword("DISPLACED-INDEX-OFFSET"))},
               true, false, null));
    }
    
    private arrays_2(ArgumentListProcessor processor)
    {
        super(processor);
        // The processor keeps a back reference to its function.
        processor.setFunction(this);
    }
}
