/*
 * Implements EMPTYP. A list is empty only when it is NIL. Any other sequence is empty when LENGTH
 * returns 0, and a non-sequence signals a TYPE-ERROR naming (OR SEQUENCE LIST).
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class sequences_tmp3FH8G05Q_11 extends CompiledPrimitive
{
    static final Symbol TYPEP =
        Lisp.internInPackage("%TYPEP", "SYSTEM");

    @Override
    public final LispObject execute(LispObject sequence)
    {
        final LispThread thread = LispThread.currentThread();
	// listp is true for NIL and for conses, so a cons always gives NIL without counting.
	if (sequence.listp())
	{
	    if (sequence != NIL)
		return NIL;
	    else
		return T;
	}
	if (!(thread.execute(TYPEP, sequence, Symbol.SEQUENCE) instanceof Nil))
	{
	    // The LENGTH result is cast to Fixnum before comparing it with zero.
	    if (((Fixnum)
                 thread.execute(Symbol.LENGTH, sequence)).value == 0)
		return T;
	    else
		return NIL;
	}
        else
            return thread.execute(
                        Symbol.ERROR,
                        Symbol.TYPE_ERROR,
                        Keyword.DATUM, sequence,
                        Keyword.EXPECTED_TYPE, TYPE_SPEC);
    }

    // Expected type reported when SEQUENCE is not a sequence.
    static final LispObject TYPE_SPEC =
        readObjectFromString("(OR SEQUENCE LIST)");

    public sequences_tmp3FH8G05Q_11(){
        super(Lisp.internInPackage("EMPTYP", "ALEXANDRIA.0.DEV"),
              readObjectFromString("(SEQUENCE)"));
    }
}
