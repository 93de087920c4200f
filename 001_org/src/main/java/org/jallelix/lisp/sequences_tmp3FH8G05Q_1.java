/*
 * Implements SEQUENCE-OF-LENGTH-P, which answers T when SEQUENCE has exactly LENGTH elements.
 * LENGTH must be a fixnum. Lists are checked by walking conses, vectors and other sequences by
 * calling LENGTH, and anything else signals a TYPE-ERROR naming TYPE_SPEC.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class sequences_tmp3FH8G05Q_1 extends CompiledPrimitive
{
    static final Symbol TYPEP =
        Lisp.internInPackage("%TYPEP", "SYSTEM");

    @Override
    public final LispObject execute(LispObject sequence,
                                    LispObject length)
    {
	if (!(length instanceof Fixnum))
	    return type_error(length, Symbol.FIXNUM);
	final int fn_length = length.intValue();
	// NIL is the empty list, so it matches only length 0.
	if (sequence == NIL)
	    return (fn_length == 0 ? T : NIL);
	if (sequence instanceof Cons)
	{
	    // nthcdr(length-1) lands on the last cons only when the list is exactly that long. For (a
	    // b c): length 3 gives (c) with a NIL cdr, so T; length 2 gives (b c), so NIL; length 4
	    // gives NIL, so NIL. Length 0 or less is NIL for a non-empty list.
	    if (fn_length-1 >= 0)
	    {
		LispObject rest = sequence.nthcdr(fn_length-1);
		if (rest != NIL)
		{
		    if (rest.cdr() == NIL)
			return T;
                    else
			return NIL;
		}
		return NIL;
	    }
	    return NIL;
	}
	// Vectors and other sequences are both compared through LENGTH, whose result is cast to
	// Fixnum.
	if (!(TYPEP.execute(sequence, Symbol.VECTOR) instanceof Nil))
	{
	    if (fn_length == ((Fixnum)
                              Symbol.LENGTH.execute(sequence)).value)
		return T;
	    else
		return NIL;
	}
	else if (!(TYPEP.execute(sequence, Symbol.SEQUENCE) instanceof Nil))
	{
	    if (fn_length == ((Fixnum)
                              Symbol.LENGTH.execute(sequence)).value)
		return T;
	    else
		return NIL;
	}
        else
            return Symbol.ERROR.execute(
                        Symbol.TYPE_ERROR,
                        Keyword.DATUM, sequence,
                        Keyword.EXPECTED_TYPE, TYPE_SPEC);
    }

    // Expected type reported when SEQUENCE is not a sequence.
    static final LispObject TYPE_SPEC =
        readObjectFromString("(OR SEQUENCE VECTOR CONS NULL)");

    public sequences_tmp3FH8G05Q_1()
    {
        super(Lisp.internInPackage("SEQUENCE-OF-LENGTH-P",
                                   "ALEXANDRIA.0.DEV"),
              readObjectFromString("(SEQUENCE LENGTH)"));
    }
}
