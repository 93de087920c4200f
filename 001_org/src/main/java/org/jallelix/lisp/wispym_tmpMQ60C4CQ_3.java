package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class wispym_tmpMQ60C4CQ_3
extends CompiledPrimitive
{
  static final Symbol LET = Symbol.LET;
  static final Symbol IF = Symbol.IF;
  static final Symbol IT = internInPackage("IT", "FCDB");
  static final Symbol ACOND = internInPackage("ACOND", "FCDB");

  /**
   * Macro expander; FIRST is the whole form, and SECOND is not used.
   */
  public final LispObject execute(final LispObject first, final LispObject second)
  {
    final LispThread thread = LispThread.currentThread();
    // Expands (acond clause . clauses) into
    //  `(let ((,acond-var ,(car clause)))
    //    (if ,acond-var
    //      (let ((it ,acond-var)) ,@(cdr clause))
    //      (acond ,@clauses)))
    // and expands to NIL when there are no clauses.
    LispObject clauses = first.cdr();
    if (clauses == NIL)
      return NIL;
    final LispObject clause = clauses.car();
    // A fresh gensym keeps the clause's test value from clashing with variables in the clause
    // body, while IT is bound on purpose for the body to use.
    Symbol acondvar = gensym(thread);
    return new Cons(LET,
                    new Cons(new Cons(new Cons(acondvar, new Cons(clause.car()))),
                             new Cons(new Cons(IF,
                                               new Cons(acondvar,
                                                        new Cons(new Cons(LET, new Cons(new Cons(new Cons(IT, new Cons(acondvar))), clause.cdr())),
                                                                 new Cons(new Cons(ACOND, clauses.cdr()))))))));
  }

  public wispym_tmpMQ60C4CQ_3()
  {
    super(NIL, readObjectFromString("(#4? #5?)"));
  }
}
