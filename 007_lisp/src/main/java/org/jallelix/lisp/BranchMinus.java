package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class BranchMinus extends CompiledPrimitive
{
  public BranchMinus () {
    super(internInPackage("BRANCH-MINUS","FCDB"), readObjectFromString("(X Y)"));
  }
    
  // branch-minus (x y)
  // the elements of x before the first one EQUAL to (car y)
  public LispObject execute(LispObject x, LispObject y)
  {
    final LispThread thread = LispThread.currentThread();
    // An empty Y means no cut point, so all of X comes back; an empty X ends the recursion.
    if ((y == Lisp.NIL) || (x == Lisp.NIL))
      return x;
    if (x.car().equal(y.car()))
      return Lisp.NIL;
    // Recurses through the registered primitive, one stack frame per element kept.
    return new Cons(x.car(), thread.execute(this, x.cdr(), y));
  }
}
