package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Appends the single element X to the end of LST.
public final class Append1 extends CompiledPrimitive {

    @Override
	public LispObject execute(LispObject lst, LispObject x) {
		// APPEND copies lst and leaves the original list unchanged; (append1 '(1 2) 3) returns (1
		// 2 3).
		return LispThread.currentThread().execute(appendSymbol, lst, new Cons(x));
        }
	public Append1() {
		super(internInPackage("APPEND1", "FCDB"), Lisp.readObjectFromString("(LST X)"));
        }
	private final static Symbol appendSymbol = Symbol.APPEND;
}
