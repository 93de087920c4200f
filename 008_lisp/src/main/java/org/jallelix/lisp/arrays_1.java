/*
 * Front end for array creation. It normalizes the element type and forwards every other argument
 * unchanged, in the same positions, to %MAKE-ARRAY. The only work done here is that NORMALIZE-TYPE
 * call; building the array is left entirely to the internal function.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class arrays_1 extends CompiledClosure
{
    static final Symbol NORMALIZE_TYPE_SYMBOL =
        internInPackage("NORMALIZE-TYPE", "SYSTEM");
    static final Symbol MAKE_ARRAY_INTERNAL_SYMBOL =
        internInPackage("%MAKE-ARRAY", "SYSTEM");
    
    @Override
    public final LispObject execute (LispObject[] args)
    {
        args = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        // Only the element type is transformed; the other eight slots reach %MAKE-ARRAY exactly as
        // processArgs left them.
        final LispObject normalizedType =
            thread.execute(NORMALIZE_TYPE_SYMBOL, args[1]); // element-type
        
        // Nine positional values in the same order as args, so a change to the keyword list in the
        // constructor must be matched here.
        return thread.execute(MAKE_ARRAY_INTERNAL_SYMBOL,
                              new LispObject[]
                                  {args[0], normalizedType, args[2], args[3], args[4],
                                   args[5], args[6], args[7], args[8]});
    }
    
    public arrays_1()
    {
        // The layout is: args[0] dimensions; args[1] element type, defaulting to T; args[2]
        // initial element, followed by args[3], the extra slot its true flag adds; then args[4] to
        // args[8] for initial-contents, adjustable, fill-pointer, displaced-to and
        // displaced-index-offset.
        this(new ArgumentListProcessor
              (null, /*arg size*/1,
               new ArgumentListProcessor.OptionalParam[]
                   {
                   },
               new ArgumentListProcessor.KeywordParam[]
                   {new ArgumentListProcessor.KeywordParam
                        (false, readObjectFromString("T"),
                         internKeyword("ELEMENT-TYPE")),
                    new ArgumentListProcessor.KeywordParam
                        (true, NIL, internKeyword("INITIAL-ELEMENT")),
                    new ArgumentListProcessor.KeywordParam
                        (false, NIL, internKeyword("INITIAL-CONTENTS")),
                    new ArgumentListProcessor.KeywordParam
                        (false, NIL, internKeyword("ADJUSTABLE")),
                    new ArgumentListProcessor.KeywordParam
                        (false, NIL, internKeyword("FILL-POINTER")),
                    new ArgumentListProcessor.KeywordParam
                        (false, NIL, internKeyword("DISPLACED-TO")),
                    new ArgumentListProcessor.KeywordParam
                        (false, NIL, internKeyword("DISPLACED-INDEX-OFFSET"))},
               true, false, null));
    }
    
    private arrays_1(ArgumentListProcessor processor)
    {
        super(processor);
        // The processor keeps a back reference to its function.
        processor.setFunction(this);
    }
}
