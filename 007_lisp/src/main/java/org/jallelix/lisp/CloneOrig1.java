/*
 * Recursively clones a version list. When the list's head is eql to V, it returns the list with
 * two one-element lists appended, numbered COUNTER+1 and COUNTER+2. Otherwise it keeps the head
 * and clones each later element with the same V and COUNTER, through a right-curried CLONE1-ORIG.
 */
package org.jallelix.lisp;

// ### clone1-orig
public final class CloneOrig1 extends CompiledPrimitive
{
  static final Symbol RCURRY_SYMBOL =
    Lisp.internInPackage("RCURRY", "FCDB");
  static final Symbol CLONE1_ORIG_SYMBOL =
    Lisp.internInPackage("CLONE1-ORIG", "FCDB");
  static final Symbol APPEND_SYMBOL = Symbol.APPEND;

  public CloneOrig1()
  {
    super(Lisp.internInPackage("CLONE1-ORIG", "FCDB"),
          Lisp.readObjectFromString("(VERSIONS V COUNTER)"));
  }

  @Override
  public final LispObject execute(LispObject versions, LispObject v,
                                  LispObject counter)
  {
    LispThread thread = LispThread.currentThread();
    // Example: (5 1 2) with V 5 and COUNTER 7 gives (5 1 2 (8) (9)). A match ends the descent, so
    // the rest of that list is not searched.
    if (versions.car().eql(v))
    {
      return thread.execute(APPEND_SYMBOL, 
                            versions,
                            // append two new versions numbered counter+1 and counter+2
                            new Cons(new Cons(counter.incr()),
                                     new Cons(new Cons(counter.add(2)))));
    }
    else
    {
      LispObject result = new Cons(versions.car());
      LispObject rest = versions.cdr();
      LispObject latestCdr = result;
      LispObject cdr;
      // apply CLONE1-ORIG with the same V and COUNTER to each remaining element
      while (rest != Lisp.NIL)
      {
        // A new curried function is built on every pass. Each one carries the same V and COUNTER,
        // so every branch numbers its new versions alike.
        LispObject cloneFn = thread.execute(RCURRY_SYMBOL,
                                            CLONE1_ORIG_SYMBOL.getSymbolFunctionOrDie(),
                                            v, counter);
        thread._values = null;
        cdr = new Cons(thread.execute(cloneFn, rest.car()));
        thread._values = null;
        ((Cons)latestCdr).setCdr(cdr);
        latestCdr = cdr;
        rest = rest.cdr();
        if (Lisp.interrupted)
          Lisp.handleInterrupt();
      }
      thread._values = null;
      // Wraps the collected tail in a fresh head cons holding the original first element.
      return new Cons(result.car(), result.cdr());
    }
  }
}
