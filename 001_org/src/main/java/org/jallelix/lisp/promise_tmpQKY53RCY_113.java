/*
 * A macro expander that binds a promise's lock and result slots to gensyms through
 * WITH-PROMISE-BASE-SLOTS. Inside those bindings it calls the given operator with three things:
 * the lock, a test of whether the result is still +NO-RESULT+, and the body forms.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_113 extends CompiledPrimitive
{
  static final AbstractString LOCK_STR = new SimpleString("LOCK");
  static final AbstractString RESULT_STR = new SimpleString("RESULT");
  static final LispObject LOCK_LIST = Lisp.readObjectFromString("(LOCK)");
  static final LispObject RESULT_LIST = Lisp.readObjectFromString("(RESULT)");
  static final Symbol EQ_SYM = Symbol.EQ;
  static final LispObject NO_RESULT_LIST = 
    Lisp.readObjectFromString("(+NO-RESULT+)");
  static final Symbol WITH_PROMISE_BASE_SLOTS_SYM =
    Lisp.internInPackage("WITH-PROMISE-BASE-SLOTS", "LPARALLEL.PROMISE");
  static final Symbol GENSYM_SYM = Symbol.GENSYM;
  public final LispObject execute(LispObject arg, LispObject arg1)
  {
    final LispThread thread = LispThread.currentThread();
    // The operator is the second element of the form, the promise form the third, and the body the
    // rest.
    LispObject operator = arg.cadr();
    LispObject form = arg.cdr().cadr();
    LispObject body = arg.cdr().cdr().cdr();
    // Fresh gensyms stand in for the slot names so the body cannot see or shadow them by accident.
    LispObject genSym = thread.execute(GENSYM_SYM, LOCK_STR);
    LispObject genSym1 = thread.execute(GENSYM_SYM, RESULT_STR);
    // For (m op p (f)) the expansion is (WITH-PROMISE-BASE-SLOTS ((#:LOCK LOCK) (#:RESULT RESULT))
    // p (op #:LOCK (EQ #:RESULT +NO-RESULT+) (f))).
    return new Cons(WITH_PROMISE_BASE_SLOTS_SYM,
        new Cons(new Cons(new Cons(genSym,
        LOCK_LIST),
        new Cons(new Cons(genSym1,
          RESULT_LIST))),
      new Cons(form,
        new Cons(new Cons(operator,
                          new Cons(genSym,
                                   new Cons(new Cons(EQ_SYM,
                                                     new Cons(genSym1,
                                                              NO_RESULT_LIST)),
                                   body)))))));
  }

  public promise_tmpQKY53RCY_113()
  {
    super(Lisp.NIL,
          Lisp.readObjectFromString("(#81? #82?)"));
  }
}
