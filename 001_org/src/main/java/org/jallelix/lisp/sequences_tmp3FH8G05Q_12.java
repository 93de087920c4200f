/*
 * Collects every argument into one list. The first argument fixes the reference length: an integer
 * counts as the length itself, anything else is measured with LENGTH. Each later argument is
 * checked in turn, and the first mismatch returns NIL without looking at the rest. For example,
 * (length= 3 '(a b c) "abc") gives T, while (length= '(a b) 3 "x") stops at 3.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// LENGTH=: true when all arguments (sequences or integer lengths)
// have the same length.
public final class sequences_tmp3FH8G05Q_12 extends CompiledClosure
{
    static final Symbol TYPEP =
        Lisp.internInPackage("%TYPEP", "SYSTEM");

    // You must call LENGTH= with at least two arguments
    static final AbstractString ARG_COUNT_MESSAGE =
        new SimpleString("You must call LENGTH= with at least two arguments");

    @Override
    public final LispObject execute(LispObject[] args)
    {
        // The processor has no required or optional parameters, so slot 0 holds all the arguments
        // as one list.
        final LispObject[] processedArgs = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        LispObject sequenceList = processedArgs[0];
	// One argument leaves a NIL cdr. With none, the list is NIL and its cdr is also NIL, so both
	// cases reach the error.
	if (sequenceList.cdr() == NIL)
	    Symbol.ERROR.execute(ARG_COUNT_MESSAGE);
        final LispObject firstSequence = sequenceList.car();
        sequenceList = sequenceList.cdr();
        // An integer first argument is taken as the length, so (length= 2 '(a b)) compares against
        // 2.
        final int length = firstSequence.integerp()
            ? firstSequence.intValue()
            : ((Fixnum) Symbol.LENGTH.execute(firstSequence)).value;
	while (sequenceList.endp() == false)
	{
	    final LispObject arg = sequenceList.car();
	    sequenceList = sequenceList.cdr();
	    if (arg.integerp())
	    {
		// Integer arguments are compared numerically with the reference length.
		if (!(arg.isEqualTo(length)))
                {
                    thread._values = null;
                    return NIL;
                }
	    } else {
		final LispObject test;
		if (arg == NIL)
		    test = (length == 0 ? T : NIL);
		else if (arg instanceof Cons)
		{
		    // Uses the same nthcdr check as SEQUENCE-OF-LENGTH-P. (a b) with length 2 reaches (b),
		    // whose cdr is NIL, so the test passes.
		    if (length-1 >= 0)
		    {
			LispObject rest = arg.nthcdr(length-1);
			if (rest != NIL)
			{
			    if (rest.cdr() == NIL)
				test = T;
			    else
				test = NIL;
			}
			else
			    test = NIL;
		    }
		    else
			test = NIL;
		} else if (!(TYPEP.execute(arg, Symbol.VECTOR) instanceof Nil))
		{
		    if (length ==
                        ((Fixnum)
                         Symbol.LENGTH.execute(arg)).value)
			test = T;
		    else
			test = NIL;
		}
		else if (!(TYPEP.execute(arg, Symbol.SEQUENCE) instanceof Nil))
		{
		    if (length ==
                        ((Fixnum)
                         Symbol.LENGTH.execute(arg)).value)
			test = T;
		    else
			test = NIL;
		}
                else
                    test = Symbol.ERROR.execute(
                        Symbol.TYPE_ERROR,
                        Keyword.DATUM,
                        arg,
                        Keyword.EXPECTED_TYPE,
                        TYPE_SPEC);
                // The error branch sets test to whatever ERROR returns; a NIL there ends the call
                // with NIL.
                if (test == NIL)
                {
                    thread._values = null;
                    return NIL;
                }
	    }
	} // while
        // Reached only when every argument matched the reference length.
        return T;
    }

    // Expected type reported when an argument is not a sequence.
    static final LispObject TYPE_SPEC =
        readObjectFromString("(OR SEQUENCE VECTOR CONS NULL)");

    public sequences_tmp3FH8G05Q_12()
    {
        this(new ArgumentListProcessor(null, 0,
                                       new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0],
                                       false, false, T));
    }

    private sequences_tmp3FH8G05Q_12(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
