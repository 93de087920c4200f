/*
 * VERSION-PREDICATE passes each element of VS through the shared _12 instance, which builds an
 * EQUALS comparison of VERSION_ with that element. It collects the results under OR in input
 * order. For example, (1 2) becomes (OR (EQUALS VERSION_ 1) (EQUALS VERSION_ 2)), and an empty VS
 * gives (OR).
 */
package org.jallelix.lisp;

public final class chains_tmpSZTLXP80_11 extends CompiledPrimitive {

static final LispObject EQUALS_VERSION_FUNCTION = new chains_tmpSZTLXP80_12();
static final Symbol OR = Symbol.OR;

	// Builds (OR ...) with one version comparison per element of the list
	@Override
	public LispObject execute(LispObject arg0) {
		LispThread thread = LispThread.currentThread();
		
		Symbol orSymbol = OR;
		LispObject rest = arg0;
		LispObject head = new Cons(Lisp.NIL);
		LispObject tail = head;
		while (rest != Lisp.NIL) {
			
			LispObject previous = tail;
			// Each comparison is built before the cons is linked in, and the multiple values from
			// the call are cleared right after it.
			LispObject next = new Cons(thread.execute(EQUALS_VERSION_FUNCTION, rest.car()));
			thread._values = null;
			tail = next;
			previous.setCdr(next);
			rest = rest.cdr();
			if (Lisp.interrupted)
				Lisp.handleInterrupt();
		}
		
		thread._values = null;
		return new Cons(orSymbol, head.cdr());
		}

	public chains_tmpSZTLXP80_11() {
		super(Lisp.internInPackage("VERSION-PREDICATE", "FCDB"), Lisp
				.readObjectFromString("(VS)"));
	}

}
