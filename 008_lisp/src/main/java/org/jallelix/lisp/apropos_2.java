/*
 * Per-package step for apropos_1's MAPCAN. It calls APROPOS-LIST with the captured name, the
 * package it is given and the captured external-only flag.
 */
package org.jallelix.lisp;

public final class apropos_2 extends CompiledClosure
{
    static final Symbol APROPOS_LIST_SYMBOL = Symbol.APROPOS_LIST;
    
    @Override
    public final LispObject execute (LispObject _package)
    {
        final LispThread thread = LispThread.currentThread();
        // ctx holds the bindings that apropos_1 passed to makeCompiledClosure: the name at index 0
        // and the external-only flag at index 1.
        ClosureBinding[] ctx = this.ctx;
        return thread.execute(APROPOS_LIST_SYMBOL,
                              ctx[0].value,
                              _package,
                              ctx[1].value);
        // symbolName, _package, externalOnly
    }
    
    public apropos_2()
    {
        // Exactly one required argument, the package, with no optional or keyword arguments.
        this(new ArgumentListProcessor
              (null, /*arg size*/1,
               new ArgumentListProcessor.OptionalParam[]
                   {
                   },
               new ArgumentListProcessor.KeywordParam[]
                   {
                   },
               false, false, null));
    }
    
    private apropos_2(ArgumentListProcessor processor)
    {
        super(processor);
        // The processor keeps a back reference to its function.
        processor.setFunction(this);
    }
}
