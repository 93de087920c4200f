/*
 * Source transform for the setf writer of the LOW slot, given the whole call form. It requires
 * exactly two arguments, the new value first and the instance second, and returns a STRUCTURE-SET
 * on slot 3 with a BIASED-QUEUE declaration on the instance. With any other argument count it
 * builds an ARG-COUNT-ERROR description with LIST and returns the original form.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_22 extends CompiledPrimitive
{
	static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;
	static final Symbol LIST_SYMBOL = Symbol.LIST;
	static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
	static final Symbol KIND_KEY = Lisp.internKeyword("KIND");
	static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
	static final Symbol NAME_KEYWORD = Keyword.NAME;
	static final LispObject SETF_LOW_NAME = Lisp.readObjectFromString("(SETF %%%%.BIASED-QUEUE.LOW)");
	static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");
	static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");
	static final LispObject INSTANCE_VALUE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
	static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");
	static final LispInteger INDEX_2 = Fixnum.constants[2];
	static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");
	static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
	static final Symbol THE_SYMBOL = Symbol.THE;
	static final Symbol BIASED_QUEUE_TYPE_FOR_THE = Lisp.internInPackage("BIASED-QUEUE", "LPARALLEL.BIASED-QUEUE");
	static final LispInteger INDEX_3 = Fixnum.constants[3];
	    
	public biased_queue_tmpIQNOMN6U_22()
	{
	    super(Lisp.NIL, Lisp.readObjectFromString("(#12?)"));
	}
	
	// Rewrites ((SETF LOW) value instance) into (STRUCTURE-SET (THE BIASED-QUEUE instance) 3 value).
	@Override
	public final LispObject execute(final LispObject object)
	{
        final LispThread thread = LispThread.currentThread();

        // A form such as (f v q) has a two-element cdr and passes; one or three arguments take the
        // error branch.
        if (((Fixnum) thread.execute(LENGTH_SYMBOL, object.cdr())).value != 2)
        {
            final Symbol symbol = LIST_SYMBOL;
            // Same thirteen-entry layout as the reader's transform, but naming the setf function,
            // the (VALUE INSTANCE) lambda list and a 2..2 range.
            final LispObject[] objects = new LispObject[13];
            objects[0] = ARG_COUNT_ERROR;
            objects[1] = KIND_KEY;
            objects[2] = DEFMACRO_SYMBOL;
            objects[3] = NAME_KEYWORD;
            objects[4] = SETF_LOW_NAME;
            objects[5] = ARGUMENT_KEY;
            objects[6] = object.cdr();
            objects[7] = LAMBDA_LIST_KEY;
            objects[8] = INSTANCE_VALUE_LAMBDA_LIST;
            objects[9] = MINIMUM_KEY;
            objects[10] = INDEX_2;
            objects[11] = MAXIMUM_KEY;
            objects[12] = INDEX_2;
            thread.execute(symbol, objects);
            thread._values = null;
            return object;
        }

        // The first argument, the new value: v in (f v q).
        final LispObject cadr = object.cadr();
        // The second argument, the instance, is the cadr of the cdr: q in (f v q).
        final LispObject cadr2 = object.cdr().cadr();
        // The order flips here. The instance goes first and the value last, so (f v q) yields
        // (STRUCTURE-SET (THE BIASED-QUEUE q) 3 v), with index 3 matching the LOW reader.
        return new Cons(STRUCTURE_SET, new Cons(new Cons(THE_SYMBOL, new Cons(BIASED_QUEUE_TYPE_FOR_THE,
                new Cons(cadr2))), new Cons(INDEX_3, new Cons(cadr))));		
	}
}
