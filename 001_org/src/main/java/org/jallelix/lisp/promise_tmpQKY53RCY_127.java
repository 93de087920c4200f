/*
 * A macro expander that binds a future's lock, canceled flag and result slots to gensyms through
 * WITH-%FUTURE-SLOTS. Inside those bindings it wraps the body in WITH-LOCK-PREDICATE/NO-WAIT on
 * that lock. The predicate requires the canceled flag to be false and the result to still be
 * +NO-RESULT+.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_127 extends CompiledPrimitive
{
  static final AbstractString LOCK_STR = new SimpleString("LOCK");
  static final LispObject LOCK_LIST = Lisp.readObjectFromString("(LOCK)");
  static final AbstractString CANCELEDP_STR = 
    new SimpleString("CANCELEDP");
  static final LispObject CANCELEDP_LIST =
    Lisp.readObjectFromString("(CANCELEDP)");
  static final AbstractString RESULT_STR = new SimpleString("RESULT");
  static final LispObject RESULT_LIST = Lisp.readObjectFromString("(RESULT)");
  static final Symbol WITH_LOCK_PREDICATE_SYM =
    Lisp.internInPackage("WITH-LOCK-PREDICATE/NO-WAIT", "LPARALLEL.THREAD-UTIL");
  static final Symbol AND_SYM = Symbol.AND;
  static final Symbol NOT_SYM = Symbol.NOT;
  static final Symbol EQ_SYM = Symbol.EQ;
  static final LispObject NO_RESULT_LIST = 
    Lisp.readObjectFromString("(+NO-RESULT+)");
  static final Symbol WITH_FUTURE_SLOTS_SYM =
    Lisp.internInPackage("WITH-%FUTURE-SLOTS", "LPARALLEL.PROMISE");
  static final Symbol GENSYM_SYM = Symbol.GENSYM;
  public final LispObject execute(LispObject arg, LispObject arg1)
  {
    final LispThread thread = LispThread.currentThread();
    // Only two parts are taken from the form: the future is its second element and the body starts
    // at its third. For (m f (a) (b)) that gives future f and body ((a) (b)).
    LispObject future = arg.cadr();
    LispObject body = arg.cdr().cdr();
    // Three fresh gensyms keep the slot bindings from shadowing variables used in the body.
    LispObject genSym = thread.execute(GENSYM_SYM, LOCK_STR);
    LispObject genSym1 = thread.execute(GENSYM_SYM, CANCELEDP_STR);
    LispObject genSym2 = thread.execute(GENSYM_SYM, RESULT_STR);
    // For (m f (a)) the expansion is (WITH-%FUTURE-SLOTS ((#:LOCK LOCK) (#:CANCELEDP CANCELEDP)
    // (#:RESULT RESULT)) f (WITH-LOCK-PREDICATE/NO-WAIT #:LOCK (AND (NOT #:CANCELEDP) (EQ #:RESULT
    // +NO-RESULT+)) (a))).
    return new Cons(WITH_FUTURE_SLOTS_SYM,
      new Cons(new Cons(new Cons(genSym,
                                 LOCK_LIST),
                        new Cons(new Cons(genSym1,
                                          CANCELEDP_LIST),
                                 new Cons(new Cons(genSym2,
                                                   RESULT_LIST)))),
               new Cons(future,
                        new Cons(new Cons(WITH_LOCK_PREDICATE_SYM,
                                          new Cons(genSym,
                                                   new Cons(new Cons(AND_SYM,
                                                                     new Cons(new Cons(NOT_SYM,
                                                                                       new Cons(genSym1)),
                                                                              new Cons(new Cons(EQ_SYM,
                                                                                                new Cons(genSym2,
                                                                                                         NO_RESULT_LIST))))),
                                                            body)))))));
  }
  public promise_tmpQKY53RCY_127()
  {
    super(Lisp.NIL,
          Lisp.readObjectFromString("(#89? #90?)"));
  }
}
