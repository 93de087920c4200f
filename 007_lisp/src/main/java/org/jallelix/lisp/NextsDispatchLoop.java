/*
 * Calls every continuation in a vector at the same position, in index order, ignoring their
 * results and always returning NIL.
 */
package org.jallelix.lisp;

public final class NextsDispatchLoop extends CompiledClosure {

  static final LispInteger zeroConst = Fixnum.constants[0];
  
  public final LispObject execute (LispObject arg) {
    final LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = super.ctx;
    int arg_int = arg.intValue();
    
    int j_int;


    //
    // ctx[0]: number of nexts
    // ctx[1]: vector of nexts
    //

    LispObject i_obj, j_obj;
    LispObject passedArg = LispInteger.getInstance(arg_int);

    i_obj = zeroConst;
    // With a count of 3 the loop calls SVREF(0), SVREF(1) and SVREF(2) and stops once j_obj
    // reaches 3. A count of zero or less calls nothing. i_obj is set equal to j_obj at the end of
    // each pass.
    j_int = ctx[0].value.intValue();

    // for all nexts
    j_obj = zeroConst;
    if (j_int> 0) {
      do {
        ctx[1].value.SVREF(i_obj.intValue()).execute(passedArg);
        j_obj = j_obj.incr();
        i_obj = j_obj;
      } while (j_obj.isLessThan(j_int));

      thread.clearValues();
    }
    return NIL;
  }
  
  public NextsDispatchLoop() {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  // the processor has to know the function it belongs to
  private NextsDispatchLoop(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
  
};
