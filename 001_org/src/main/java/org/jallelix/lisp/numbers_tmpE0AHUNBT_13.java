/*
 * Expands a modify-macro form that stores the MAX of a place and further arguments back into that
 * place. arg1 is the whole form, with the place first and then the extra arguments; arg2 is the
 * environment. GET-SETF-EXPANSION supplies the temporaries, their value forms, the store
 * variables, the writer and the reader, and a LET* is built from them.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class numbers_tmpE0AHUNBT_13 extends CompiledPrimitive {
  public numbers_tmpE0AHUNBT_13() {
    super(NIL, readObjectFromString("(#0? #1?)"));
  }

  static final Symbol GET_SETF_EXPANSION = Symbol.GET_SETF_EXPANSION;

  static final Symbol MAX = Symbol.MAX;

  static final Symbol LET_STAR = Symbol.LET_STAR;

  @Override
  public LispObject execute(LispObject arg1, LispObject arg2) {
    LispThread thread = LispThread.currentThread();
    LispObject form = arg1.cadr();
    LispObject args = arg1.cdr().cdr();
    thread.clearValues();
    LispObject expansion =
      thread.
      execute(GET_SETF_EXPANSION, form, arg2);
    final LispObject[] _v = thread._values;
    // Uses the thread's multiple values directly when all five are present; otherwise getValues is
    // asked for five.
    LispObject[] g =
      ((_v == null) || (_v.length < 5))
      ? thread.getValues(expansion, 5)
      : _v;
    LispObject vars = g[0];
    LispObject vals = g[1];
    LispObject storevars = g[2];
    LispObject writer = g[3];
    LispObject reader = g[4];
    thread.clearValues();
    LispObject bindlist = NIL;
    LispObject varlist = vars;
    if (interrupted)
      handleInterrupt();
    // Pairs each temporary with its value form, consing the pairs in reverse order; the walk stops
    // when the temporaries run out.
    for (LispObject currentvals = vals;
         varlist != NIL;
         bindlist = new Cons(new Cons(varlist.car(), new Cons(currentvals.car())), bindlist), varlist = varlist.cdr(), currentvals = currentvals.cdr()) {
      if (interrupted)
        handleInterrupt();
    }
    thread.clearValues();
    LispObject letforms =
      new Cons(new Cons(storevars.car(),
                        new Cons(new Cons(MAX, new Cons(reader, args)))),
               bindlist);
    // nreverse puts the temporaries back in their original order and places the store binding
    // last, after the temporaries the reader uses; only the first store variable is bound. For a
    // place (aref v i) and argument 5, this gives (LET* ((t1 v) (t2 i) (s (MAX (AREF t1 t2) 5)))
    // writer).
    LispObject let = new Cons(LET_STAR, new Cons(letforms.nreverse(), new Cons(writer)));
    return let;
  }
}
