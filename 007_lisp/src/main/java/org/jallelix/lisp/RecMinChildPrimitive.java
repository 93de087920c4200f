/*
 * Walks down a version tree to a single value. An atom is returned as is, and a one-element node
 * gives RANGE-MAX of that element. Otherwise MIN-CHILD picks one child from the cdr, and the walk
 * repeats on that child through this same object.
 */
package org.jallelix.lisp;

public final class RecMinChildPrimitive extends CompiledPrimitive
{
  // ### rec-min-child
  static final Symbol RANGE_MAX_SYMBOL = Lisp.internInPackage("RANGE-MAX", "FCDB");
  static final Symbol MIN_CHILD_SYMBOL = Lisp.internInPackage("MIN-CHILD", "FCDB");
  @Override
  public final LispObject execute(LispObject first)
  {
    final LispThread thread = LispThread.currentThread();
    if (!(first instanceof Cons)) {
      return first;
    }
    if (first.cdr() == NIL) {
      return thread.execute(RANGE_MAX_SYMBOL, first.car());
    }
    // recurse into the minimal child
    final LispObject rep = thread.execute(MIN_CHILD_SYMBOL, first.cdr());
    thread._values = null;
    return thread.execute(this, rep);
  }

  public RecMinChildPrimitive()
  {
    super(
      Lisp.internInPackage("REC-MIN-CHILD", "FCDB"),
      Lisp.readObjectFromString("(VERSIONS)")
    );
  }
}
