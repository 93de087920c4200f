/*
 * Macro expander that evaluates the instance form once into a fresh variable and then hands the
 * slot list, that variable and the body to DEFINE-SLOTS-MACROLET.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_23 extends CompiledPrimitive
{
	static final Symbol GENSYM_SYMBOL = Symbol.GENSYM;
	static final AbstractString INSTANCE_NAME = new SimpleString("INSTANCE");
	static final Symbol LET_SYMBOL = Symbol.LET;
	static final Symbol BACKQ_LIST_STAR = Lisp.internInPackage("BACKQ-LIST*", "SYSTEM");
	static final Symbol DEFINE_SLOTS_MACROLET = Lisp.internInPackage("DEFINE-SLOTS-MACROLET", "LPARALLEL.UTIL");
	static final Symbol UNINTERNED_15 = (Symbol) Load.getUninternedSymbol(15);
	static final Symbol UNINTERNED_0 = (Symbol) Load.getUninternedSymbol(0);
	    
	public biased_queue_tmpIQNOMN6U_23()
	{
	    super(Lisp.NIL, Lisp.readObjectFromString("(#13? #14?)"));
	}
	
	// Binds the instance form to a fresh variable and expands into DEFINE-SLOTS-MACROLET over the body.
	@Override
	public final LispObject execute (final LispObject object1, final LispObject object2)
	{
        final LispThread thread = LispThread.currentThread();
		
		// The form is destructured as (op slots instance . body): cadr is the slot list, caddr the
		// instance form, and cdddr the body forms.
		final LispObject slots = object1.cadr();
		final LispObject instance = object1.cdr().cadr();
		final LispObject body = object1.cdr().cdr().cdr();
		// A symbol made by GENSYM from the name INSTANCE cannot clash with any variable written in
		// the body.
		final LispObject gensym = thread.execute(GENSYM_SYMBOL, INSTANCE_NAME);
		
		// BACKQ-LIST* treats its last argument as the tail, so the body is spliced into
		// (DEFINE-SLOTS-MACROLET UNINTERNED_15 UNINTERNED_0 slots gensym . body), all inside (LET
		// ((gensym instance)) ...).
		return new Cons(LET_SYMBOL, new Cons(new Cons(new Cons(gensym, new Cons(instance))), new Cons(thread.execute(BACKQ_LIST_STAR,
			DEFINE_SLOTS_MACROLET, UNINTERNED_15, UNINTERNED_0, slots, gensym, body))));		
	}	
}
