/*
 * Macro expander that turns (op parallel-forms . body) into WITH-SUBMIT-CANCELABLE followed by one
 * (SUBMIT-CANCELABLE (LAMBDA () f)) per parallel form, in order, and then the body. For example,
 * parallel forms (A B) with body (X) expand to (WITH-SUBMIT-CANCELABLE (SUBMIT-CANCELABLE (LAMBDA
 * () A)) (SUBMIT-CANCELABLE (LAMBDA () B)) X).
 */
package org.jallelix.lisp;

public final class pandor_tmp5VI438WB_1 extends CompiledPrimitive {
  static final Symbol WITH_SUBMIT_CANCELABLE = Lisp.internInPackage("WITH-SUBMIT-CANCELABLE", "LPARALLEL.KERNEL-UTIL");
  static final Symbol BACKQ_APPEND  = Lisp.internInPackage("BACKQ-APPEND", "SYSTEM");
  static final Symbol SUBMIT_CANCELABLE  = Lisp.internInPackage("SUBMIT-CANCELABLE", "LPARALLEL.KERNEL-UTIL");
  static final Symbol LAMBDA = Symbol.LAMBDA; 
  
  @Override
  public LispObject execute(LispObject args, LispObject env) {
    LispThread _thread = LispThread.currentThread(); 
    LispObject parallelForms = args.cadr();
    LispObject forms = args.cdr().cdr();
    
    Symbol maainmappingsymbol     = WITH_SUBMIT_CANCELABLE;
    Symbol backq    = BACKQ_APPEND; 
    LispObject list = Lisp.NIL;
    LispObject forw0 = parallelForms;
    // A dummy head cons lets each element be appended at _temp1, the tail, with no special case
    // for the first; cdr skips the head at the end.
    LispObject _result = new Cons(Lisp.NIL);
    LispObject _temp1 = _result;     
    // wrap each form as (SUBMIT-CANCELABLE (LAMBDA () form))
    for (; !forw0.endp(); forw0 = forw0.cdr()) {
      LispObject otherFirst = forw0.car();
            ((Cons) _temp1).setCdr(_temp1 = new Cons(new Cons(
              SUBMIT_CANCELABLE, new Cons(
                new Cons(
                  LAMBDA, new Cons(Lisp.NIL, new Cons(otherFirst))))))); 
      if (interrupted) {
        handleInterrupt();
      }
    }
    if (interrupted) {
      handleInterrupt();
    }
    _thread._values = null;
    // BACKQ-APPEND splices the submissions ahead of the body, so empty parallel forms expand to
    // (WITH-SUBMIT-CANCELABLE . body).
    return new Cons(maainmappingsymbol, _thread.execute(backq, 
      _result.cdr(), 
        forms));
    }
    
  public pandor_tmp5VI438WB_1() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#0? #1?)"));
  }  
}
