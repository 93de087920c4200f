/*
 * Registered as CLONE1-ORIG in FCDB with parameters VERSIONS, V and COUNTER. When the car of
 * VERSIONS is EQL to V, two one-element lists holding COUNTER+1 and COUNTER+2 are appended to
 * VERSIONS. Otherwise the car is kept, and each remaining element is rebuilt by calling
 * CLONE1-ORIG on it through RCURRY with V and COUNTER.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ddl_tmpIWOS2MM_1 extends CompiledPrimitive {
  // Symbols for constants
  static final Symbol APPEND_SYMBOL = Symbol.APPEND;
  static final Symbol RCURRY_SYMBOL = internInPackage("RCURRY", "FCDB");
  static final Symbol CLONE1_ORIG_SYMBOL = internInPackage("CLONE1-ORIG", "FCDB");

  public final LispObject execute(LispObject arg1, LispObject arg2, LispObject arg3) {
     final LispThread thread = LispThread.currentThread();
  // For example, VERSIONS (3) with V 3 and COUNTER 5 gives (3 (6) (7)); a matched list's existing
  // elements are not descended into.
  if (arg1.car().eql(arg2)) { return thread.execute(APPEND_SYMBOL, 
                                                                       arg1,
                                                                       new Cons(new Cons(arg3.incr()), new Cons(new Cons(arg3.add(2)))));
  }
  else {
// The car is kept as the head of the rebuilt list.
final LispObject max = arg1.car();
LispObject in = arg1.cdr();
LispObject out = new Cons(NIL);
LispObject lastObj = out;
while (true) {
if (in == NIL) {
thread._values = null;
// The rebuilt elements keep their input order behind the original car.
return new Cons(max, out.cdr());
}
Cons lastConsCell = (Cons) lastObj;LispObject obj;
  // A new curried CLONE1-ORIG is built for each element, and every element is rebuilt with the
  // same V and COUNTER, so all matches receive the same two numbers.
  LispObject curried = thread.execute(RCURRY_SYMBOL, 
                                                       CLONE1_ORIG_SYMBOL.getSymbolFunctionOrDie(),
                                                       arg2,
                                                       arg3);
  thread._values = null;
  obj = thread.execute(curried,
                                         in.car());
thread._values = null;Cons newLastConsCell = new Cons(obj);
lastObj = newLastConsCell;
lastConsCell.setCdr(newLastConsCell);
in = in.cdr();
if (interrupted) handleInterrupt();
}
}
  }

  public ddl_tmpIWOS2MM_1() {
     super(internInPackage("CLONE1-ORIG", "FCDB"), readObjectFromString("(VERSIONS V COUNTER)"));
  }
}
