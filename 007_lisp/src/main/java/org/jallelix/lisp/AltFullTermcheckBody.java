/*
 * Matches a two-way alternation while blocking repeat tries of a continuation at a position
 * already tried. Slots 0 and 1 hold the continuations, slot 2 holds a flag, and slots 3 and 4 hold
 * hash tables of the positions already handed to each continuation. With the flag set, the call
 * clears it, tries both continuations, then empties both tables and sets the flag again.
 */
package org.jallelix.lisp;

public final class AltFullTermcheckBody extends CompiledClosure {
  public final LispObject execute (LispObject arg) {
    final LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = super.ctx;
    int arg_int = arg.intValue();
    LispObject truth, cv1;

    // Clearing the flag first sends any call that re-enters from inside a continuation to the else
    // branch. There the tables stop it rather than being reset.
    if (ctx[2].value != NIL) {
      ctx[2].value = NIL;

      cv1 = getHashSym.execute(LispInteger.getInstance(arg_int),
			       ctx[3].value);
      thread.clearValues();

      if (cv1 == NIL) {
	((HashTable)ctx[3].value).put(LispInteger.getInstance(arg_int),
				      T);
	ctx[0].value.execute(LispInteger.getInstance(arg_int));
      }
      
      cv1 = getHashSym.execute(LispInteger.getInstance(arg_int),
			       ctx[4].value);
      thread.clearValues();
      if (cv1 == NIL) {
	((HashTable)ctx[4].value).put(LispInteger.getInstance(arg_int),
					 T);
	ctx[1].value.execute(LispInteger.getInstance(arg_int));
      }
    
      // The tables are emptied only here, so a position seen by a nested call stays blocked until
      // the outermost call ends.
      clearHashSym.execute(ctx[3].value);
      clearHashSym.execute(ctx[4].value);
      
      truth = T;
      ctx[2].value = truth;
      thread.clearValues();
      return NIL;
    }
    else {
      cv1 = getHashSym.execute(LispInteger.getInstance(arg_int),
						       ctx[3].value);
      thread.clearValues();
      if (cv1 == NIL) {
						       
	((HashTable)ctx[3].value).put(LispInteger.getInstance(arg_int),
						       T);
	ctx[0].value.execute(LispInteger.getInstance(arg_int));
      }
						      
      thread.clearValues();
      cv1 = getHashSym.execute(LispInteger.getInstance(arg_int),
				ctx[4].value);
      thread.clearValues();
      if (cv1 == NIL) {
	((HashTable)ctx[4].value).put(LispInteger.getInstance(arg_int),
					  T);
	return ctx[1].value.execute(LispInteger.getInstance(arg_int));
      }
      return NIL;
    }
  }

  static final Symbol clearHashSym = Symbol.CLRHASH;
  static final Symbol getHashSym = Symbol.GETHASH;

  
  public AltFullTermcheckBody() {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  // the processor has to know the function it belongs to
  private AltFullTermcheckBody(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
  
}
