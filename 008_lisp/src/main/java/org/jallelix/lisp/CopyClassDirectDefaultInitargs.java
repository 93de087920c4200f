/*
 * Fetches a class's direct default initargs through MOP CLASS-DIRECT-DEFAULT-INITARGS and returns
 * COPY-LIST of them. Callers can then change the top-level list structure without altering the
 * list the class holds; the elements themselves stay shared.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Returns a fresh copy of the class's direct default initargs.
public final class CopyClassDirectDefaultInitargs extends CompiledPrimitive {

  private static final Symbol COPY_LIST_SYMBOL = Symbol.COPY_LIST;

  @Override
  public LispObject execute(LispObject c)
  {
    LispThread thread = LispThread.currentThread();
    LispObject comma = COPY_LIST_SYMBOL;
    LispObject result = thread.execute(CLASS_DIRECT_DEFAULT_INITARGS, c);
    // Drops any secondary values from the accessor before the list goes to COPY-LIST.
    thread._values = null;
    return thread.execute(comma, result);
  }

  public CopyClassDirectDefaultInitargs()
  {
    super(NIL,
          readObjectFromString("(C)"));
  }

  private static final Symbol CLASS_DIRECT_DEFAULT_INITARGS =
    internInPackage("CLASS-DIRECT-DEFAULT-INITARGS", "MOP");
}
