/*
 * Wraps BRANCH-PREDICATE-OPT as a closure that forwards its arguments to it through APPLY. The
 * target function is looked up in the constructor and kept in a static field that every instance
 * shares.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_89 extends CompiledClosure
{
    static LispObject branchPredicateOptFunction;
    static final LispObject BRANCH_PREDICATE_OPT_NAME;
    static final Symbol APPLY_SYMBOL;
    
    @Override
    public final LispObject execute(final LispObject[] array) {
        // processArgs fills an argument array from the processor, and its first slot becomes the
        // final list argument of APPLY.
        return LispThread.currentThread().execute(transforms_tmp1MMGY0Z2_89.APPLY_SYMBOL, transforms_tmp1MMGY0Z2_89.branchPredicateOptFunction, this.processArgs(array, null)[0]);
    }
    
    static {
        APPLY_SYMBOL = Symbol.APPLY;
        BRANCH_PREDICATE_OPT_NAME = Lisp.readObjectFromString("BRANCH-PREDICATE-OPT");
    }
    
    public transforms_tmp1MMGY0Z2_89() {
        this(new ArgumentListProcessor((LispObject)null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
    }

    private transforms_tmp1MMGY0Z2_89(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
        // This field is set on each construction, so a newer instance overwrites it for all
        // instances. A later redefinition of BRANCH-PREDICATE-OPT is picked up only when another
        // instance is built.
        transforms_tmp1MMGY0Z2_89.branchPredicateOptFunction = ((Symbol)transforms_tmp1MMGY0Z2_89.BRANCH_PREDICATE_OPT_NAME).getSymbolFunctionOrDie().resolve();
    }
}
