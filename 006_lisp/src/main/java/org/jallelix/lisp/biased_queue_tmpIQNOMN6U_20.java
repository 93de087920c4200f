/*
 * Source transform for the LOW slot reader, given the whole call form. With exactly one argument
 * it returns a STRUCTURE-REF on slot 3, wrapped in THE declarations for BIASED-QUEUE on the
 * argument and RAW-QUEUE on the result. With any other count it builds an ARG-COUNT-ERROR
 * description with LIST and returns the form it was given.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_20 extends CompiledPrimitive
{
	static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;
	static final Symbol LIST_SYMBOL = Symbol.LIST;
	static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
	static final Symbol KIND_KEY = Lisp.internKeyword("KIND");
	static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
	static final Symbol NAME_KEYWORD = Keyword.NAME;
	static final Symbol LOW_SLOT_SYMBOL = Lisp.internInPackage("%%%%.BIASED-QUEUE.LOW", "LPARALLEL.BIASED-QUEUE");
	static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");
	static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");
	static final LispObject INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
	static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");
	static final LispInteger INDEX_1 = Fixnum.constants[1];
	static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");
	static final Symbol THE_SYMBOL = Symbol.THE;
	static final Symbol RAW_QUEUE = Lisp.internInPackage("RAW-QUEUE", "LPARALLEL.RAW-QUEUE");
	static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
	static final Symbol BIASED_QUEUE_TYPE_FOR_THE = Lisp.internInPackage("BIASED-QUEUE", "LPARALLEL.BIASED-QUEUE");
	static final LispInteger INDEX_3 = Fixnum.constants[3];
	    
	public biased_queue_tmpIQNOMN6U_20()
	{
	    super(Lisp.NIL, Lisp.readObjectFromString("(#11?)"));
	}
	
	// Rewrites (LOW instance) into (THE RAW-QUEUE (STRUCTURE-REF (THE BIASED-QUEUE instance) 3)).
	@Override
	public final LispObject execute (final LispObject object)
	{
        final LispThread thread = LispThread.currentThread();

        // LENGTH of the cdr counts the arguments after the operator. For example, (LOW q) has cdr
        // (q), which has length 1 and passes, while (LOW) gives 0 and (LOW q r) gives 2, and both
        // of those take this branch.
        if (((Fixnum) thread.execute(LENGTH_SYMBOL, object.cdr())).value != 1)
        {
            final Symbol symbol = LIST_SYMBOL;
            // Thirteen entries: the ARG-COUNT-ERROR symbol followed by six keyword/value pairs
            // giving kind, name, actual arguments, lambda list and a 1..1 argument range.
            final LispObject[] objects = new LispObject[13];
            objects[0] = ARG_COUNT_ERROR;
            objects[1] = KIND_KEY;
            objects[2] = DEFMACRO_SYMBOL;
            objects[3] = NAME_KEYWORD;
            objects[4] = LOW_SLOT_SYMBOL;
            objects[5] = ARGUMENT_KEY;
            objects[6] = object.cdr();
            objects[7] = LAMBDA_LIST_KEY;
            objects[8] = INSTANCE_LAMBDA_LIST;
            objects[9] = MINIMUM_KEY;
            objects[10] = INDEX_1;
            objects[11] = MAXIMUM_KEY;
            objects[12] = INDEX_1;
            thread.execute(symbol, objects);
            thread._values = null;
            // Handing back the input form leaves the call untransformed.
            return object;
        }

        // The single argument form, such as q in (LOW q). It is placed once in the result, so it
        // is evaluated once.
        final LispObject cadr = object.cadr();
        // Index 3 must match the reader built in biased_queue_tmpIQNOMN6U_18 and the writer in
        // biased_queue_tmpIQNOMN6U_22, or inlined reads and the called reader would use different
        // slots.
        return new Cons(THE_SYMBOL, new Cons(RAW_QUEUE, new Cons(new Cons(STRUCTURE_REF, new Cons(new Cons(THE_SYMBOL, new Cons(BIASED_QUEUE_TYPE_FOR_THE,
                new Cons(cadr))), new Cons(INDEX_3))))));	
	}
}
