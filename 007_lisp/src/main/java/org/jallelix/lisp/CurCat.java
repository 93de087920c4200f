/*
 * Lisp primitive FCDB::CUR-CAT, returning the car of the special *CAT*; that cons holds the
 * current catalogue, and SET-CUR-CAT overwrites its car.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class CurCat extends CompiledPrimitive {
    static final Symbol CAT_SYM = internInPackage("*CAT*","FCDB");
    @Override
	public final LispObject execute() {
    	LispThread thread = LispThread.currentThread();
    	return CAT_SYM.symbolValue(thread).car();
    	}

    public CurCat() {
        super(internInPackage("CUR-CAT","FCDB"),NIL);
    }
}
