/*
 * Compiler-macro expander that keeps a form's arguments but swaps its operator for LOCK, so
 * (BIASED-QUEUE-LOCK q) expands to (LOCK q).
 */
package org.jallelix.lisp;

public final class central_scheduler_tmp180ZVNP7_3 extends CompiledPrimitive
{
  static final Symbol LOCK = Lisp.internInPackage("LOCK", "LPARALLEL.BIASED-QUEUE");
  @Override
  public final LispObject execute(LispObject first, LispObject second)
  {
    // The cdr drops the original operator; the second argument is unused.
    first = first.cdr();
    return new Cons(LOCK, first);
  }
  public central_scheduler_tmp180ZVNP7_3() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#0? #1?)"));
  }
}
