/*
 * ONLY-ONE-CHILD returns T only when NORM-VERSIONS has exactly two elements. For example, (a b)
 * gives T, while (a) and (a b c) give NIL.
 */
package org.jallelix.lisp;

public final class chains_tmpSZTLXP80_1 extends CompiledPrimitive {

		public LispObject execute(LispObject arg0) {
			LispObject result = Lisp.NIL;
			if (arg0.cdr() != Lisp.NIL) {
				if(arg0.cddr() != Lisp.NIL) {
					result = Lisp.NIL;
				}else {
					result = Lisp.T;
				}
			}
		return result;
	}

	public chains_tmpSZTLXP80_1() {
		super(Lisp.internInPackage("ONLY-ONE-CHILD", "FCDB"), Lisp.
				readObjectFromString("(NORM-VERSIONS)"));
	}

}
