/*
 * Rebuilds a nested version list without recursion, using a queue of pending items and a stack of
 * partly built lists. A sublist whose head has a RANGE-MAX eql to V is kept and extended with the
 * two numbers after COUNTER. Any other sublist is descended into, with a marker queued after its
 * elements so its end can be closed. The result is multiple values: the rebuilt tree, then the two
 * new numbers.
 */
package org.jallelix.lisp;

public final class Clone1 extends CompiledPrimitive
{
  /**
   * Two-element list of NILs that supplies the second and third values when nothing matches V.
   */
  static final LispObject DEFAULT_COUNTER =
    Lisp.readObjectFromString("(#1=NIL #1# )");

  static final Symbol MARKER3_SYMBOL =
    Lisp.internInPackage("*MARKER3*", "FCDB");

  static final Symbol APPEND_SYMBOL = Symbol.APPEND;

  static final Symbol APPLY_SYMBOL = Symbol.APPLY;

  static final Symbol VALUES_SYMBOL = Symbol.VALUES;

  public Clone1()
  {
    super(Lisp.internInPackage("CLONE1", "FCDB"),
          Lisp.readObjectFromString("(VERSIONS V COUNTER)"));
  }

  static final Symbol RANGE_MAX_SYMBOL =
    Lisp.internInPackage("RANGE-MAX", "FCDB");

  @Override
  public final LispObject execute(LispObject versions, LispObject v,
                                  LispObject counter)
  {
    LispObject last_ctr = DEFAULT_COUNTER;
    LispThread thread = LispThread.currentThread();
    LispObject queue = new Cons(versions); // pending versions to visit
    LispObject out = new Cons(Lisp.NIL);   // stack of partially rebuilt lists
    if (Lisp.interrupted)
      Lisp.handleInterrupt();
    while (queue != Lisp.NIL)
    {
      if (Lisp.interrupted)
        Lisp.handleInterrupt();
      LispObject version_cons;
      LispObject version = queue.car();
      queue = queue.cdr();
      // Bare atoms are wrapped so both cases share one path. An atom that does not match therefore
      // comes back as a one-element list, e.g. 2 becomes (2).
      if (!(version instanceof Cons))
        version_cons = new Cons(version);
      else 
        version_cons = version;
      if (MARKER3_SYMBOL.symbolValue(thread).eql(version_cons.car()))
      {
        // end of a sublist: finish it and add it to its parent
        LispObject version_id = out.car();
        out = out.cdr();
        version_id = version_id.nreverse();
        out.setCar(new Cons(version_id, out.car()));
      }
      else
      {
        LispObject current_max =
          thread.execute(RANGE_MAX_SYMBOL, version_cons.car());
        thread._values = null;
        if (v.eql(current_max))
        {
          // COUNTER is never changed, so every match gets the same pair. With COUNTER 5, a matched
          // (5) becomes (5 6 7).
          last_ctr = new Cons(counter.incr(), new Cons(counter.add(2)));
          LispObject new_version =
            thread.execute(APPEND_SYMBOL, version_cons, last_ctr);
          out.setCar(new Cons(new_version, out.car()));
        }
        else
        {
          // descend into the sublist, marking where it ends
          Cons new_queue = new Cons(MARKER3_SYMBOL.symbolValue(thread), queue);
          out = new Cons(new Cons(version_cons.car()), out);
          queue =
            thread.execute(APPEND_SYMBOL, version_cons.cdr(), new_queue);
        }
      }
    }
    thread._values = null;
    LispObject valuesFunction = VALUES_SYMBOL.getSymbolFunctionOrDie();
    LispObject top = out.car();
    out.cdr();
    // The outer accumulator ends up holding only the rebuilt root, so its first element is the
    // tree. APPLY of VALUES spreads LAST_CTR into the second and third values.
    return thread.execute(APPLY_SYMBOL, valuesFunction, top.car(), last_ctr);
  }
}
