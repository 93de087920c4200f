/*
 * Defines MAPPLY. For each element of LST, in order, it calls the function that CURRY returns for
 * APPLY's function and FN, and collects the results into a new list.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class wispym_tmpMQ60C4CQ_22
extends CompiledPrimitive
{
  static final Symbol APPLY = Symbol.APPLY;
  static final Symbol CURRY = internInPackage("CURRY", "FCDB");

  public final LispObject execute(final LispObject first, final LispObject second)
  {
    // Collects the results of applying FN to each element of LST.
    final LispThread thread = LispThread.currentThread();
    LispObject res = second;
    // Dummy head cell: each result is linked after cdl, and head.cdr() is returned, so an empty
    // LST yields NIL.
    final LispObject head = new Cons(NIL);
    LispObject cdl = head;
    while (res != NIL)
      {
        LispObject ogg = cdl;
        // The curried function is rebuilt on every pass of the loop, not once before it.
        final LispObject fn = thread.execute(CURRY, APPLY.getSymbolFunctionOrDie(), first);
        thread._values = null;
        cdl = new Cons(thread.execute(fn, res.car()));
        thread._values = null;
        ogg.setCdr(cdl);
        res = res.cdr();
        // Checked once per element, so a long LST can still be interrupted.
        if (Lisp.interrupted)
          Lisp.handleInterrupt();
      }
    thread._values = null;
    return head.cdr();
  }

  public wispym_tmpMQ60C4CQ_22()
  {
    super(internInPackage("MAPPLY", "FCDB"), readObjectFromString("(FN LST)"));
  }
}
