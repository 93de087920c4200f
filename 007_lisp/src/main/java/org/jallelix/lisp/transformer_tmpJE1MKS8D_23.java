/*
 * A closure whose only work is to APPLY the function of BRANCH-PREDICATE2 to the first processed
 * argument, which APPLY treats as the argument list. That function is looked up once, in the
 * constructor, and cached in a static field that every new instance overwrites.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_23 extends CompiledClosure {
    static final LispObject BRANCH_PREDICATE2_NAME;
    static LispObject BRANCH_PREDICATE2_FUN;
    static final Symbol APPLY = Symbol.APPLY;
    
    public transformer_tmpJE1MKS8D_23() {
	this(new ArgumentListProcessor(null, 
		0,
		new ArgumentListProcessor.OptionalParam[0], 
		new ArgumentListProcessor.KeywordParam[0],
		false, false, Lisp.T));
    }

    // The processor is handed this function once it has been constructed
    private transformer_tmpJE1MKS8D_23(ArgumentListProcessor processor) {
	super(processor);
	processor.setFunction(this);
	// Runs at construction, so BRANCH-PREDICATE2 must already have a function at that point. Later
	// redefinitions are not seen until another instance is made.
	BRANCH_PREDICATE2_FUN = ((Symbol) BRANCH_PREDICATE2_NAME).getSymbolFunctionOrDie().resolve();
    }
    
    @Override
    public final LispObject execute(LispObject[] args) {
	// processArgs applies the processor's lambda list, and slot 0 of its result is what APPLY
	// receives.
	LispObject[] args1 = processArgs(args, null);
	return LispThread.currentThread()
		.execute(APPLY, BRANCH_PREDICATE2_FUN, args1[0]);
    }
    
    static {
	BRANCH_PREDICATE2_NAME = Lisp.readObjectFromString("BRANCH-PREDICATE2");
    }
}
