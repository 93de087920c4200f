/*
 * Constructs a %CHAIN structure from a single keyword argument, :OBJECT, and signals an error when
 * that keyword is not supplied. The argument processor is built in the public constructor. The
 * processor is then linked back to this closure before use.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_102 extends CompiledClosure
{
    public promise_tmpQKY53RCY_102()
    {        
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[] {
                    
                }, new ArgumentListProcessor.KeywordParam[] {
                    new ArgumentListProcessor.KeywordParam(true, NIL, internKeyword("OBJECT"))
                }, true, false, null));
    }

    private promise_tmpQKY53RCY_102(ArgumentListProcessor processor)
    {
        super(processor);
        
        // Registers this closure with the processor it was built from. The link has to be made
        // here, because the processor cannot be given the closure before super returns.
        processor.setFunction(this);
    }

    @Override
    public final LispObject execute(LispObject[] objects)
    {
        // Normalizes the raw arguments into parameter slots. The code reads objects[0] as the
        // :OBJECT value and objects[1] as its supplied flag.
        objects = processArgs(objects, null);
        
        LispThread thread = LispThread.currentThread();
        LispObject object;
        
        if (objects[1] != NIL) {
            object = objects[0];
        } else {
            // ERROR gets the format string "slot ~a in ~a not initialized" with OBJECT and %CHAIN
            // as its arguments. Under Common Lisp ERROR semantics, control does not reach
            // MAKE-STRUCTURE from this branch.
            object = thread.execute(ERROR, SLOT_NOT_INITIALIZED_MESSAGE, OBJECT, CHAIN);
        }
        
        // Example: calling with :OBJECT 5 makes a %CHAIN whose only constructor argument is 5.
        return thread.execute(MAKE_STRUCTURE, CHAIN, object);
    }

    
    static final Symbol ERROR                          = Symbol.ERROR;
    
    static final AbstractString SLOT_NOT_INITIALIZED_MESSAGE = new SimpleString("slot ~a in ~a not initialized");
    static final Symbol OBJECT             = internInPackage("OBJECT", "LPARALLEL.PROMISE");
    static final Symbol CHAIN              = internInPackage("%CHAIN", "LPARALLEL.PROMISE");
    static final Symbol MAKE_STRUCTURE     = internInPackage("MAKE-STRUCTURE", "SYSTEM");
}
