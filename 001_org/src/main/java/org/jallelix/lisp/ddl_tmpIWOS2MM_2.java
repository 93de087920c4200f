/*
 * Rebuilds a nested list without recursion, appending COUNTER+1 and COUNTER+2 to each sublist
 * whose car is EQL to V. It returns the rebuilt list followed by those two numbers as multiple
 * values. It is registered as CLONE1 in FCDB with parameters VERSIONS, V and COUNTER. A work list,
 * form, holds pending elements and closing markers, while addendsStack holds the partly built
 * lists.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ddl_tmpIWOS2MM_2 extends CompiledPrimitive {
  // Symbols for constants
  static final LispObject QUOTED_NIL_PAIR = readObjectFromString("(#1=NIL #1# )");
  /**
   * Its current value marks where a sublist ends, so the data must not contain an element EQL to
   * that value.
   */
  static final Symbol MARKER3_SYMBOL = internInPackage("*MARKER3*", "FCDB");
  static final Symbol SYMBOL_APPEND = Symbol.APPEND;
  static final Symbol SYMBOL_APPLY = Symbol.APPLY;
  static final Symbol SYMBOL_VALUES = Symbol.VALUES;

  public final LispObject execute(LispObject arg1, LispObject arg2, LispObject arg3) {
     final LispThread thread = LispThread.currentThread();
// These are the second and third return values when no car matches V; otherwise they come from the
// last match.
LispObject addends = QUOTED_NIL_PAIR;
LispObject form = new Cons(arg1);
// This is a stack of lists built in reverse, and its bottom entry collects the final result.
LispObject addendsStack = new Cons(NIL);
final Symbol marker3_symbol = MARKER3_SYMBOL;
if (interrupted) handleInterrupt();
while (form != NIL) {
if (interrupted) handleInterrupt();
LispObject tail;
LispObject obj = form.car();
form = form.cdr();
if (obj instanceof Cons) {
tail = obj;
}
else {
tail = new Cons(obj);
}
// On a marker, the finished sublist is popped, put back in order and pushed onto its parent's
// list.
if (marker3_symbol.symbolValue(thread).eql(tail.car())) {
LispObject temp = addendsStack.car();
addendsStack = addendsStack.cdr();
LispObject obj2 = temp.nreverse();
LispObject lastConsCell = addendsStack;
lastConsCell.setCar(new Cons(obj2, lastConsCell.car()));
continue;
}
// For example, VERSIONS (1 (3)) with V 3 and COUNTER 5 yields (1 (3 6 7)) with values 6 and 7;
// here the numbers are appended as atoms and the matched sublist is not descended into.
if (arg2.eql(tail.car())) {
final LispObject count = arg3;
addends = new Cons(count.incr(), new Cons(count.add(2)));
LispObject obj2 = thread.execute(SYMBOL_APPEND, 
                                                   tail,
                                                   addends);
LispObject lastConsCell = addendsStack;
lastConsCell.setCar(new Cons(obj2, lastConsCell.car()));
continue;
}
else {
// The children are scheduled ahead of a marker, so the sublist closes after all of them are
// handled; a non-matching atom child becomes a one-element list.
LispObject tail2 = new Cons(marker3_symbol.symbolValue(thread), form);
addendsStack = new Cons(new Cons(tail.car()), addendsStack);
form = thread.execute(SYMBOL_APPEND, 
                             tail.cdr(),
                             tail2);
}
}
thread._values = null;
return thread.execute(SYMBOL_APPLY, 
                             SYMBOL_VALUES.getSymbolFunctionOrDie(),
                             addendsStack.car().car(),
                             addends);
  }

  public ddl_tmpIWOS2MM_2() {
     super(internInPackage("CLONE1", "FCDB"), readObjectFromString("(VERSIONS V COUNTER)"));
  }
}
