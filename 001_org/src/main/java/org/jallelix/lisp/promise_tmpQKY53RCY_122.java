/*
 * A macro expander that turns (m . body) into (MAKE-%DELAY-INSTANCE :FN (LAMBDA () . body)). The
 * body is packaged as a zero-argument function instead of being evaluated during expansion.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_122 extends CompiledPrimitive
{
  static final Symbol LAMBDA_SYM = Symbol.LAMBDA;
  static final Symbol FN_KEY = Lisp.internKeyword("FN");
  static final Symbol MAKE_DELAY_INSTANCE_SYM = 
    Lisp.internInPackage("MAKE-%DELAY-INSTANCE", "LPARALLEL.PROMISE");
  public final LispObject execute(LispObject form, LispObject arg1)
  {
    LispObject body = form.cdr();
    return new Cons(MAKE_DELAY_INSTANCE_SYM,
                    new Cons(FN_KEY,
                             new Cons(new Cons(LAMBDA_SYM,
                                      new Cons(Lisp.NIL, body)))));
  }
  
  public promise_tmpQKY53RCY_122()
  {
    super(Lisp.NIL,
          Lisp.readObjectFromString("(#87? #88?)"));
  }
}
