/*
 * Builds a tree walker. It stores the required node function in slot 0 and a leaf function in slot
 * 1, leaves slot 2 empty, and returns a closure of WALKER over a copy of these slots. WALKER, in
 * wispym_tmp792W8WQ9_14, fills slot 2 in its own copy for each tree it visits. The car and cdr
 * thunks reuse this same static WALKER to recurse.
 */
package org.jallelix.lisp;

public final class wispym_tmp792W8WQ9_13 extends CompiledClosure {
    static final LispObject WALKER;

    static LispObject IDENTITY_FUNCTION;

    @Override
    public final LispObject execute(LispObject[] args) {
        LispObject[] values = processArgs(args, null);
        // Slot 2 starts with a null value. The walker always replaces it with the current subtree
        // before reading it.
        ClosureBinding[] bindings = new ClosureBinding[] { new ClosureBinding(null), new ClosureBinding(null), new ClosureBinding(null) };
        bindings[0] = new ClosureBinding(values[0]);
        // The leaf function defaults to IDENTITY when the optional argument was not supplied
        LispObject leafFunction = values[2] != Lisp.NIL ? values[1] : IDENTITY_FUNCTION;
        bindings[1] = new ClosureBinding(leafFunction);
        ClosureBinding[] context = new ClosureBinding[3];
        System.arraycopy(bindings, 0, context, 0, 3);
        return Lisp.makeCompiledClosure((CompiledClosure) WALKER, context);
    }

    public wispym_tmp792W8WQ9_13() {
        // One required parameter and one optional parameter that has a supplied-p flag. That is
        // why processArgs yields three values, with values[2] holding the flag.
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(true, Lisp.NIL) }, new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private wispym_tmp792W8WQ9_13(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
        // This is set in the constructor rather than the static block, so it is only resolved once
        // an instance exists, and each new instance assigns it again.
        IDENTITY_FUNCTION = Symbol.IDENTITY.getSymbolFunctionOrDie().resolve();
    }

    static  {
        WALKER = new wispym_tmp792W8WQ9_14();
    }
}
