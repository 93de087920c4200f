/*
 * Splits a flat list at every occurrence of a separator and returns a prefix form headed by that
 * separator, one argument per segment. POSITION with the given test finds each occurrence, SUBSEQ
 * collects the segment before it and NTHCDR skips past it; each segment then passes through
 * REMOVE-BRACKETS. For (A + B + C) with separator + the segments are (A), (B), (C) and the result
 * is (+ A B C).
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class infpre_tmpBVKW4DAU_2 extends CompiledPrimitive
{
  public infpre_tmpBVKW4DAU_2()
  {
    super(Lisp.internInPackage("SEPARATE-LIST", "INFPRE"),
          readObjectFromString("(LST SEPARATOR TEST)"));
  }
  
  static final LispInteger ZERO = Fixnum.constants[0];
  
  static final Symbol POSITION = Symbol.POSITION;
  
  static final Symbol KEYWORD_TEST = Keyword.TEST;
  
  static final Symbol NTHCDR = Symbol.NTHCDR;
  
  static final Symbol APPEND = Symbol.APPEND;
  
  static final Symbol SUBSEQ = Symbol.SUBSEQ;
  
  static final Symbol REMOVE_BRACKETS = Lisp.internInPackage("REMOVE-BRACKETS","INFPRE");
  
  @Override
  public final LispObject execute(LispObject first, LispObject second, LispObject third)
  {
    final LispThread thread = LispThread.currentThread();
    // Atoms and NIL are returned as they are.
    if (!(first instanceof Cons)) {
      return first;
    }
    LispObject value = new Cons(second,NIL);
    LispInteger integer = ZERO;
    Symbol symbol = NIL;
    LispObject newValue = thread.execute(third, first.car(), second);
    thread._values = null;
    // A leading separator is skipped, so (+ A) gives (+ A).
    LispObject object2 = newValue != NIL ? first.cdr() : first;
    if (Lisp.interrupted) {
      Lisp.handleInterrupt();
    }
    while (object2 != NIL) {
      if (Lisp.interrupted) {
        Lisp.handleInterrupt();
      }
      newValue = thread.execute(POSITION, second, object2, KEYWORD_TEST, third);
      Cons cons1 = new Cons(thread.execute(SUBSEQ,object2,ZERO,newValue),NIL);
      value = thread.execute(APPEND,value,cons1);
      // A separator in last position ends the loop without an empty segment: (A +) gives (+ A).
      object2 =  newValue != NIL ? thread.execute(NTHCDR, newValue.incr(), object2) : NIL;
    }
    thread._values = null;
    LispObject first2 = value;
    LispObject tail = first2.cdr();
    Cons cons1 = new Cons(NIL);
    LispObject cons3 = cons1;
    while (tail != NIL) {
      Cons cons2 = (Cons) cons3;
      newValue = new Cons(thread.execute(REMOVE_BRACKETS, tail.car()));
      thread._values = null;
      cons3 = newValue;
      cons2.setCdr(newValue);
      tail = tail.cdr();
      if (Lisp.interrupted) {
        Lisp.handleInterrupt();
      }
    }
    thread._values = null;
    first2.setCdr(cons1.cdr());
    return value;
  }
}
