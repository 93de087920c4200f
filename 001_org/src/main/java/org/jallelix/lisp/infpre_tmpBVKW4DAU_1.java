/*
 * Strips redundant single-element nesting: while the value is a cons whose cdr is NIL it is
 * replaced by its car, so ((X)) yields X, while (A B), an atom or NIL come back unchanged.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class infpre_tmpBVKW4DAU_1 extends CompiledPrimitive
{
  public infpre_tmpBVKW4DAU_1()
  {
    super(Lisp.internInPackage("REMOVE-BRACKETS", "INFPRE"),
           readObjectFromString("(LST)"));
  }

  @Override
  public final LispObject execute(LispObject lst)
  {
    final LispThread thread = LispThread.currentThread();
    LispObject value;
    value = lst;
    if (Lisp.interrupted) {
      Lisp.handleInterrupt();
    }
    while (value instanceof Cons && value.cdr() == NIL) {
      value = value.car();
      if (Lisp.interrupted) {
        Lisp.handleInterrupt();
      }
    }
    thread._values = null;
    return value;
  }
}
